package lib.app.ads.helper.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_RateUs.Adikaraya_RotationRatingBar;
import com.milaria.pqwoireinxozlwonmc.R;

import lib.app.ads.helper.RatingSubmitListener;

/**
 * Rate-us dialog: an icon that spins in, a row of stars and a submit button. "enb" in its prefs
 * tells whether it may be shown.
 */
public class RatingDialog implements View.OnClickListener {
    public RatingSubmitListener listener;
    public int rating;
    public boolean enabled;
    public SharedPreferences prefs;
    public Dialog dialog;
    public Adikaraya_RotationRatingBar ratingBar;
    public View animatedView;
    public Button submitButton;

    public RatingDialog(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.adikaraya_rating_dialog);
        this.ratingBar = (Adikaraya_RotationRatingBar) this.dialog.findViewById(R.id.adikaraya_rating_bar);
        this.animatedView = this.dialog.findViewById(R.id.adikaraya_rating_icon);
        this.submitButton = (Button) this.dialog.findViewById(R.id.adikaraya_rating_submit);
        this.submitButton.setOnClickListener(this);
    }

    /** While the icon animates in it starts hidden and the submit button waits. */
    public void updateState(boolean animating) {
        if (animating) {
            animatedView.setScaleX(0f);
            animatedView.setScaleY(0f);
            animatedView.setRotation(0f);
            animatedView.setAlpha(0f);
        }
        submitButton.setEnabled(!animating);
    }

    @Override
    public void onClick(View v) {
        listener.onRatingSubmitted(this, ratingBar.getRating());
    }
}
