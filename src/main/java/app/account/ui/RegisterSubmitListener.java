/*
 * Handles the register button: the current text of the name, email, password, phone and reference
 * code fields is stored on the register activity, and only then is submitForm called, so the
 * stored values match what is on screen at the moment of the click.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Register;

public class RegisterSubmitListener implements View.OnClickListener {
    private final Dhruvaya_Register register;

    public RegisterSubmitListener(Dhruvaya_Register register) {
        this.register = register;
    }

    @Override
    public void onClick(View v) {
        Dhruvaya_Register.setName(register, Dhruvaya_Register.getNameField(register).getText().toString());
        Dhruvaya_Register.setEmail(register, Dhruvaya_Register.getEmailField(register).getText().toString());
        Dhruvaya_Register.setPassword(register, Dhruvaya_Register.getPasswordField(register).getText().toString());
        Dhruvaya_Register.setPhone(register, Dhruvaya_Register.getPhoneField(register).getText().toString());
        Dhruvaya_Register.setReferenceCode(register, Dhruvaya_Register.getReferenceCodeField(register).getText().toString());
        register.submitForm();
    }
}
