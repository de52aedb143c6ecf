/*
 * Saves the remember-me choice into the login screen's shared static preferences editor whenever
 * the box changes.
 */
package app.account.ui;

import android.util.Log;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.library.SmoothCheckBox;

public class RememberMeListener implements SmoothCheckBox.OnCheckedChangeListener {

    public final Dhruvaya_Login login;

    public RememberMeListener(Dhruvaya_Login login) {
        this.login = login;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        Log.d("SmoothCheckBox", String.valueOf(isChecked));

        // Checking the box stores the email text at that moment and sets the flag. Unchecking only
        // clears the flag, so the saved email stays. Each branch calls commit, so the change is
        // written at once.
        if (isChecked) {
            Dhruvaya_Login.prefsEditor.putString("pref_email", Dhruvaya_Login.getEmailField(login).getText().toString());
            // Only the email is remembered; no password is stored, and an older one is dropped.
            Dhruvaya_Login.prefsEditor.remove("pref_password");
            Dhruvaya_Login.prefsEditor.putBoolean("pref_check", true);
            Dhruvaya_Login.prefsEditor.commit();
        } else {
            Dhruvaya_Login.prefsEditor.putBoolean("pref_check", false);
            Dhruvaya_Login.prefsEditor.commit();
        }
    }

}
