/*
 * Click listener for the fullscreen player screen that finishes the activity passed to its
 * constructor when the view is tapped.
 */
package d.app.core.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_FullscreenActivity;

/**
 * The fullscreen player's exit button: closes the screen, which releases the player.
 */
public class ControllerClickListener implements View.OnClickListener {
    public final Bahubhutaya_FullscreenActivity activity;

    public ControllerClickListener(Bahubhutaya_FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() leaves the teardown to the activity's lifecycle methods.
        activity.finish();
    }
}
