/*
 * Click handler that opens this app's Play Store page through an ACTION_VIEW intent built from the
 * app's package name.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final Bahubhutaya_MainActivity activity;

    public RateAppClickListener(Bahubhutaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // If no installed app can handle the https link, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));

    }

}
