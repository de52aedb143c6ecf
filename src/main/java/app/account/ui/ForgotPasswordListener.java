/*
 * Opens the forgot-password dialog from the login screen. Each click builds a new title-less
 * dialog and wires its submit button to a ForgotSubmitListener, which gets this listener, the
 * email field and the dialog; then the dialog is shown. The submit listener reaches the login
 * screen through this listener's login field.
 */
package app.account.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;

public class ForgotPasswordListener implements View.OnClickListener {

    public final Dhruvaya_Login login;

    public ForgotPasswordListener(Dhruvaya_Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(login);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dhruvaya_dialogbox_forgetpassword);
        // This must follow setContentView. It makes the dialog fill the screen width while its
        // height fits the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText editText_forget_password = dialog.findViewById(R.id.editText_forget_password);
        Button button_forget_password = dialog.findViewById(R.id.button_forgetPassword);
        button_forget_password.setOnClickListener(new ForgotSubmitListener(this, editText_forget_password, dialog));
        dialog.show();
    }

}
