/*
 * Checks the email typed into the forgot-password dialog. When the email is valid and a network is
 * available, it asks the login screen to request a password reset.
 */
package app.account.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;

import app.service.AppConfig;

public class ForgotSubmitListener implements View.OnClickListener {

    public final ForgotPasswordListener forgotListener;
    public final EditText emailField;
    public final Dialog dialog;

    public ForgotSubmitListener(ForgotPasswordListener forgotListener, EditText emailField, Dialog dialog) {
        this.forgotListener = forgotListener;
        this.emailField = emailField;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        String email = emailField.getText().toString();
        // Any earlier error is cleared first, so a valid retry no longer shows the old message.
        emailField.setError(null);

        // Invalid or empty input keeps the dialog open, moves focus to the field and shows an
        // error on it. Otherwise the dialog closes whether or not the request was sent.
        if (!Dhruvaya_Login.validateEmail(forgotListener.login, email) || email.isEmpty()) {
            emailField.requestFocus();
            emailField.setError(forgotListener.login.getResources().getString(R.string.please_enter_email));
        } else {
            if (AppConfig.isNetworkAvailable(forgotListener.login)) {
                forgotListener.login.requestPasswordReset(email);
            } else {
                Toast.makeText(forgotListener.login, forgotListener.login.getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }
    }

}
