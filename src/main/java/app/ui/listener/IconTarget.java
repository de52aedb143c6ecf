/*
 * Picasso target that shows a loaded bitmap as a menu item's icon, wrapped in a BitmapDrawable
 * that uses the activity's resources for screen density. If the load fails, the icon becomes the
 * bundled ic_global drawable. The placeholder stage leaves the current icon unchanged.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso keeps only a weak reference to a Target, so the caller must hold on to this object until
 * loading ends.
 */
public class IconTarget implements Target {

    public final Bahubhutaya_MainActivity activity;
    public final MenuItem menuItem;

    public IconTarget(Bahubhutaya_MainActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        menuItem.setIcon(new BitmapDrawable(activity.getResources(), bitmap));
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        menuItem.setIcon(activity.getResources().getDrawable(R.drawable.ic_global));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

}
