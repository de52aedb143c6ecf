package lib.app.ads.helper;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SplashActivity;

import common.util.ActivityNavigator;

/** "Edit" image of the shell home: opens the status feed at its start screen. */
public class EditClickListener implements View.OnClickListener {
    public final Adikaraya_FirstActivity activity;

    public EditClickListener(Adikaraya_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(activity, Bahubhutaya_SplashActivity.class);
    }
}
