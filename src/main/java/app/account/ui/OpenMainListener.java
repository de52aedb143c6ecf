/*
 * Leaves the login screen for the main screen. When AppConfig.loginRequested is set, the flag is
 * cleared before going back, so it is used only once. Otherwise the main activity is started and
 * the login screen is finished.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.service.AppConfig;
import common.util.ActivityNavigator;

public class OpenMainListener implements View.OnClickListener {

    public final Dhruvaya_Login login;

    public OpenMainListener(Dhruvaya_Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.loginRequested) {
            AppConfig.loginRequested = false;
            login.onBackPressed();
        } else {
            ActivityNavigator.startActivity(login, Dhruvaya_MainActivity.class);
            login.finish();
        }
    }

}
