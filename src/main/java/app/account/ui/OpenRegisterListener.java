/*
 * Opens the register screen from login. This listener does not finish the login screen, so login
 * stays below the new screen.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Register;

import common.util.ActivityNavigator;

public class OpenRegisterListener implements View.OnClickListener {

    public final Dhruvaya_Login login;

    public OpenRegisterListener(Dhruvaya_Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(login, Dhruvaya_Register.class);
    }

}
