/*
 * Picasso target for the edit screen: it reaches the activity's profile and background image views
 * through the activity's static getters and sets them when the load starts, fails or succeeds.
 */
package d.app.core.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_EditActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives the edit screen's profile image and shows it as the avatar and the header background.
 */
public class ImageLoadTarget implements Target {
    /**
     * Picasso keeps targets only weakly, so the caller must hold this object for the load to
     * complete.
     */
    public final Bahubhutaya_EditActivity activity;

    public ImageLoadTarget(Bahubhutaya_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Bahubhutaya_EditActivity.getProfileImage(activity).setImageBitmap(bitmap);
        Bahubhutaya_EditActivity.getBackgroundImage(activity).setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // On failure, and also before loading, only the profile image changes, and the background
        // keeps its earlier image.
        Bahubhutaya_EditActivity.getProfileImage(activity).setImageDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        Bahubhutaya_EditActivity.getProfileImage(activity).setImageDrawable(placeHolderDrawable);
    }
}
