package lib.app.ads.helper;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SplashActivity;

import common.util.ActivityNavigator;

/** "Fullscreen" image of the shell home: opens the status feed at its start screen. */
public class FullscreenClickListener implements View.OnClickListener {
    public final Adikaraya_FirstActivity activity;

    public FullscreenClickListener(Adikaraya_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(activity, Bahubhutaya_SplashActivity.class);
    }
}
