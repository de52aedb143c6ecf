package d.app.core.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_IntroActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

/**
 * Skip leaves the intro for the main screen.
 */
public class SkipClickListener implements View.OnClickListener {
    public final Bahubhutaya_IntroActivity activity;

    public SkipClickListener(Bahubhutaya_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Bahubhutaya_MainActivity.class));
        activity.finish();
    }
}
