/*
 * Runs the login screen: it refills remembered credentials, wires the buttons to listener classes
 * that get this activity, and posts the email and password to ApiConfig.loginUrl. attemptLogin
 * checks the email and password fields of this class, not the text views, so setEmail and
 * setPassword must run before it; a null email makes the pattern matcher throw. The progress
 * dialog is shown before each request, and UserLoginHandler or ForgotPasswordResponseHandler
 * receives the activity to handle the reply.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.library.SmoothCheckBox;

import app.account.ui.ForgotPasswordListener;
import app.account.ui.LoginClickListener;
import app.account.ui.ForgotPasswordResponseHandler;
import app.account.ui.OpenMainListener;
import app.account.ui.OpenRegisterListener;
import app.account.ui.RememberMeListener;
import app.account.ui.UserLoginHandler;
import app.service.ApiConfig;
import app.service.AppConfig;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Deprecation warnings are silenced for the whole class; ProgressDialog is a deprecated platform
 * class.
 */
@SuppressWarnings("deprecation")
public class Dhruvaya_Login extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity; each onCreate replaces
     * it with an editor for login_pref.
     */
    public static SharedPreferences.Editor prefsEditor;

    public SharedPreferences loginPreferences;
    public AppConfig settings;
    /**
     * These hold the values that attemptLogin checks and sends, and they stay null until setEmail
     * and setPassword assign them.
     */
    public String email;
    public String password;
    public EditText emailField;
    public EditText passwordField;
    public InputMethodManager inputMethodManager;
    public ProgressDialog progressDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_login);
        AppConfig.setupWindow(getWindow(), this);

        settings = new AppConfig(this);
        // The private file login_pref holds pref_check, pref_email and pref_password, which are
        // read below to refill the form.
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        prefsEditor = loginPreferences.edit();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The screen opens with the soft keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressDialog = new ProgressDialog(Dhruvaya_Login.this);
        progressDialog.setMessage(getResources().getString(R.string.core_please_wait));

        emailField = findViewById(R.id.editText_email_login);
        passwordField = findViewById(R.id.editText_password_login);
        SmoothCheckBox rememberBox = findViewById(R.id.checkbox_login);

        // The fields are refilled only when pref_check is true, and missing keys give empty
        // strings.
        if (loginPreferences.getBoolean("pref_check", false)) {
            emailField.setText(loginPreferences.getString("pref_email", ""));
            passwordField.setText(loginPreferences.getString("pref_password", ""));
            rememberBox.setChecked(true);
        }
        // The listener is attached after setChecked(true), so restoring the saved state does not
        // fire it; SmoothCheckBox calls its listener only on a real change.
        rememberBox.setOnCheckedChangeListener(new RememberMeListener(Dhruvaya_Login.this));

        // The listener gets the remember box as well as the activity, which matches attemptLogin's
        // parameter.
        findViewById(R.id.button_login).setOnClickListener(new LoginClickListener(Dhruvaya_Login.this, rememberBox));
        findViewById(R.id.textView_forget_password_login).setOnClickListener(new ForgotPasswordListener(Dhruvaya_Login.this));
        findViewById(R.id.textView_signup_login).setOnClickListener(new OpenRegisterListener(Dhruvaya_Login.this));
        findViewById(R.id.textView_skip_login).setOnClickListener(new OpenMainListener(Dhruvaya_Login.this));
    }

    // Validates the fields, keeps the remembered email current, then sends the login request.
    public void attemptLogin(SmoothCheckBox rememberBox) {
        // Old errors are cleared first, so only the first failing check below shows one.
        emailField.setError(null);
        passwordField.setError(null);
        // The checks run in order and stop at the first failure: an email that fails the pattern,
        // then an empty password, then no network. For example, "abc" fails at the email check and
        // the password is not looked at.
        if (!validateEmail(this, email) || email.isEmpty()) {
            emailField.requestFocus();
            emailField.setError(getResources().getString(R.string.please_enter_email));
        } else if (password.isEmpty()) {
            passwordField.requestFocus();
            passwordField.setError(getResources().getString(R.string.please_enter_password));
        } else if (AppConfig.isNetworkAvailable(Dhruvaya_Login.this)) {
            // Only the email is stored when the box is checked; this step removes pref_password,
            // so a refill that follows it gives the password field an empty string.
            if (rememberBox.isChecked()) {
                prefsEditor.putString("pref_email", email);
                prefsEditor.remove("pref_password");
                prefsEditor.commit();
            }
            // The dialog stays up until something dismisses it; this class never does, so the
            // response handler must reach it through getProgressDialog.
            progressDialog.show();
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("email", email);
            params.put("password", password);
            // The request is asynchronous: attemptLogin returns at once, and the reply goes to
            // UserLoginHandler.
            client.post(ApiConfig.loginUrl, params, new UserLoginHandler(Dhruvaya_Login.this));
        } else {
            // With no network nothing is saved or sent, and only a short toast appears.
            Toast.makeText(Dhruvaya_Login.this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The email is appended to forgotPassUrl as it stands and sent as a GET; the progress dialog
     * is shown first, as in attemptLogin.
     */
    public void requestPasswordReset(String email) {
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(ApiConfig.forgotPassUrl + email, new ForgotPasswordResponseHandler(Dhruvaya_Login.this));
    }

    /**
     * The whole string is matched against the platform email pattern; a null email throws
     * NullPointerException.
     */
    public static boolean validateEmail(Dhruvaya_Login login, String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static EditText getEmailField(Dhruvaya_Login login) {
        return login.emailField;
    }

    public static EditText getPasswordField(Dhruvaya_Login login) {
        return login.passwordField;
    }

    /**
     * Each setter stores its value and returns it, so a caller can assign and use the value in one
     * expression.
     */
    public static String setEmail(Dhruvaya_Login login, String email) {
        login.email = email;
        return email;
    }

    public static String setPassword(Dhruvaya_Login login, String password) {
        login.password = password;
        return password;
    }

    public static InputMethodManager getInputMethodManager(Dhruvaya_Login login) {
        return login.inputMethodManager;
    }

    public static ProgressDialog getProgressDialog(Dhruvaya_Login login) {
        return login.progressDialog;
    }
}
