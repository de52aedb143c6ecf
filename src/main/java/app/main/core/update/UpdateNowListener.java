/*
 * A dialog button handler that opens the Play Store details page for packageName through an
 * ACTION_VIEW intent. The clicked button index is ignored, so any button this is attached to opens
 * the page.
 */
package app.main.core.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Update button handler: opens the store page of the package the config names.
 */
public final class UpdateNowListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final String packageName;

    public UpdateNowListener(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The package name is appended to the URL as given; no check is made that an activity can
        // handle the intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
