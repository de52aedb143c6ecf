/*
 * Starts a login from the login screen's button. The typed email and password are first copied
 * into the login screen's stored values. Then both fields lose focus and the keyboard is hidden
 * for each field. Only after that does attemptLogin run with the remember-me box, so it sees the
 * current text.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.library.SmoothCheckBox;

public class LoginClickListener implements View.OnClickListener {

    public final Dhruvaya_Login login;
    public final SmoothCheckBox rememberBox;

    public LoginClickListener(Dhruvaya_Login login, SmoothCheckBox rememberBox) {
        this.login = login;
        this.rememberBox = rememberBox;
    }

    @Override
    public void onClick(View v) {
        Dhruvaya_Login.setEmail(login, Dhruvaya_Login.getEmailField(login).getText().toString());
        Dhruvaya_Login.setPassword(login, Dhruvaya_Login.getPasswordField(login).getText().toString());
        Dhruvaya_Login.getEmailField(login).clearFocus();
        Dhruvaya_Login.getPasswordField(login).clearFocus();
        Dhruvaya_Login.getInputMethodManager(login).hideSoftInputFromWindow(Dhruvaya_Login.getEmailField(login).getWindowToken(), 0);
        Dhruvaya_Login.getInputMethodManager(login).hideSoftInputFromWindow(Dhruvaya_Login.getPasswordField(login).getWindowToken(), 0);
        login.attemptLogin(rememberBox);
    }

}
