package lib.app.ads.helper;

import android.content.Intent;
import android.net.Uri;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;

import lib.app.ads.helper.rating.RatingDialog;

/** Submit of the rating dialog shown on Back: a high rating opens the store page; either way the home closes. */
public class RatingSubmitListener {
    public final Adikaraya_FirstActivity activity;

    public RatingSubmitListener(Adikaraya_FirstActivity activity) {
        this.activity = activity;
    }

    public void onRatingSubmitted(RatingDialog ratingDialog, float rating) {
        ratingDialog.dialog.dismiss();
        if (rating >= 4) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        activity.finish();
    }
}
