package lib.app.ads.helper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;

/** "Rate now" of the rate dialog: remembers that the app was rated and opens its store page. */
public class RateNowClickListener implements View.OnClickListener {
    public final Adikaraya_FirstActivity activity;
    public final Dialog dialog;

    public RateNowClickListener(Adikaraya_FirstActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.prefs.edit().putBoolean("rateitadhar", true).commit();
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
