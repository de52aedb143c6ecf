/*
 * Sends the user from the register screen back to login. finishAffinity also finishes the register
 * screen and the activities below it in its task, so pressing back does not return to
 * registration.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Register;

import common.util.ActivityNavigator;

public class GoToLoginListener implements View.OnClickListener {

    public final Dhruvaya_Register register;

    public GoToLoginListener(Dhruvaya_Register register) {
        this.register = register;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(register, Dhruvaya_Login.class);
        register.finishAffinity();
    }

}
