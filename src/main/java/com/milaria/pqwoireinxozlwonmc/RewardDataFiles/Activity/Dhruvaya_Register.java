/*
 * Gathers sign-up details and posts name, email, password, phone and reference code to
 * ApiConfig.registerUrl. onCreate binds the input fields and hands clicks to GoToLoginListener and
 * RegisterSubmitListener. Those listeners and RegisterResponseHandler reach the fields through the
 * static getters and fill the name, email, password, phone and referenceCode strings through the
 * static setters. submitForm reads the stored strings, not the fields, so they must be set before
 * it runs. It checks them in order, marks the first bad one, and otherwise clears the form and
 * sends the request when a network is available.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.milaria.pqwoireinxozlwonmc.R;

import app.account.ui.GoToLoginListener;
import app.account.ui.RegisterResponseHandler;
import app.account.ui.RegisterSubmitListener;
import app.service.ApiConfig;
import app.service.AppConfig;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressWarnings("deprecation")
public class Dhruvaya_Register extends AppCompatActivity {

    public String name;
    public String email;
    public String password;
    public String phone;
    /**
     * Starts empty, so registerUser sends an empty reference code unless setReferenceCode was
     * called.
     */
    public String referenceCode = "";

    public InputMethodManager inputMethodManager;

    public EditText nameField;
    public EditText emailField;
    public EditText passwordField;
    public EditText phoneField;
    public EditText referenceCodeField;

    // Accessors used by the click listeners and the response handler
    public static String setName(Dhruvaya_Register register, String name) {
        // Each setter stores the value on the given activity and returns it, so a caller can
        // assign and use it in one expression.
        register.name = name;
        return name;
    }

    public static String setEmail(Dhruvaya_Register register, String email) {
        register.email = email;
        return email;
    }

    public static String setPassword(Dhruvaya_Register register, String password) {
        register.password = password;
        return password;
    }

    public static String setPhone(Dhruvaya_Register register, String phone) {
        register.phone = phone;
        return phone;
    }

    public static String setReferenceCode(Dhruvaya_Register register, String referenceCode) {
        register.referenceCode = referenceCode;
        return referenceCode;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void registerUser(String name,
                             String email,
                             String password,
                             String phone,
                             String reference) {
        // The post is asynchronous: nothing is returned here, and RegisterResponseHandler receives
        // the server's answer with this activity.
        String url = ApiConfig.registerUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("email", email);
        params.put("password", password);
        params.put("phone", phone);
        params.put("user_refrence_code", reference);
        client.post(url, params, new RegisterResponseHandler(Dhruvaya_Register.this));
    }

    public void submitForm() {
        // Old errors are cleared first, so after this run only the field that failed now shows a
        // message.
        nameField.setError(null);
        emailField.setError(null);
        passwordField.setError(null);
        phoneField.setError(null);

        // Checks stop at the first failure. With name "Ann" and email "ann", the email pattern
        // fails, so only the email field gets focus and an error, and the password and phone are
        // not checked.
        if (name.isEmpty() || name.equals("")) {
            nameField.requestFocus();
            nameField.setError(getResources().getString(R.string.please_enter_name));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.isEmpty()) {
            emailField.requestFocus();
            emailField.setError(getResources().getString(R.string.please_enter_email));
        } else if (password.isEmpty() || password.equals("")) {
            passwordField.requestFocus();
            passwordField.setError(getResources().getString(R.string.please_enter_password));
        } else if (phone.isEmpty() || phone.equals("")) {
            phoneField.requestFocus();
            phoneField.setError(getResources().getString(R.string.please_enter_phone));
        } else {
            // Focus is cleared and the keyboard is hidden for each field before the request is
            // sent.
            nameField.clearFocus();
            emailField.clearFocus();
            passwordField.clearFocus();
            phoneField.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(nameField.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(phoneField.getWindowToken(), 0);

            // When offline, only a toast is shown and the fields keep their text, so the user can
            // submit again.
            if (AppConfig.isNetworkAvailable(Dhruvaya_Register.this)) {
                nameField.setText("");
                emailField.setText("");
                passwordField.setText("");
                phoneField.setText("");
                registerUser(name, email, password, phone, referenceCode);
            } else {
                Toast.makeText(Dhruvaya_Register.this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_register);
        AppConfig.setupWindow(getWindow(), this);

        // Kept so submitForm can hide the keyboard once the input is valid.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard stays closed when the screen opens, until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        nameField = findViewById(R.id.editText_name_register);
        emailField = findViewById(R.id.editText_email_register);
        passwordField = findViewById(R.id.editText_password_register);
        phoneField = findViewById(R.id.editText_phoneNo_register);
        referenceCodeField = findViewById(R.id.editText_reference_code_register);

        TextView login = findViewById(R.id.textView_login_register);
        // Both listeners get this activity, so they can call its methods and static accessors.
        login.setOnClickListener(new GoToLoginListener(Dhruvaya_Register.this));

        Button sumbit = findViewById(R.id.button_submit);
        sumbit.setOnClickListener(new RegisterSubmitListener(Dhruvaya_Register.this));
    }

    /**
     * These getters let the listeners read the fields of a given activity instance.
     */
    public static EditText getNameField(Dhruvaya_Register register) {
        return register.nameField;
    }

    public static EditText getEmailField(Dhruvaya_Register register) {
        return register.emailField;
    }

    public static EditText getPasswordField(Dhruvaya_Register register) {
        return register.passwordField;
    }

    public static EditText getPhoneField(Dhruvaya_Register register) {
        return register.phoneField;
    }

    public static EditText getReferenceCodeField(Dhruvaya_Register register) {
        return register.referenceCodeField;
    }
}
