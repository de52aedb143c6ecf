/*
 * Covers the reward app's account screens under Robolectric: registration returning to login,
 * login writing reward_session and opening main, field validation, the remember-me checkbox and
 * the forgot-password dialog. Requests go to the local server StandIn starts and replies arrive on
 * the main looper, so every check that depends on one waits with StandIn.idleUntil. setUp gives
 * each test an empty session file and a cleared login flag.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.library.SmoothCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.ui.ForgotPasswordResponseHandler;
import app.service.AppConfig;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardLoginTest {

    /**
     * The preferences the login code writes; tests read is_login, user_id and email from it.
     */
    private SharedPreferences session;

    @Before
    public void setUp() {
        StandIn.fresh();
        // AppConfig.loginRequested is static and can outlive a test, so it is cleared before each
        // one.
        AppConfig.loginRequested = false;
        session = RuntimeEnvironment.getApplication().getSharedPreferences("reward_session", Context.MODE_PRIVATE);
        // commit writes synchronously, so the file is empty before any activity is built.
        session.edit().clear().commit();
    }

    /**
     * Builds a fresh login screen, fills both fields and taps login without waiting; callers wait
     * for the reply themselves when they expect one.
     */
    private Dhruvaya_Login logIn(String email, String password) {
        Dhruvaya_Login login = Robolectric.buildActivity(Dhruvaya_Login.class).setup().get();
        login.emailField.setText(email);
        login.passwordField.setText(password);
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    @Test
    public void registerThenLogInSavesTheSessionAndOpensMain() {
        Dhruvaya_Register register = Robolectric.buildActivity(Dhruvaya_Register.class).setup().get();
        register.nameField.setText("Mina");
        register.emailField.setText("mina@example.com");
        register.passwordField.setText("pw123456");
        register.phoneField.setText("5550009");
        register.findViewById(R.id.button_submit).performClick();
        // Registration finishes the screen and opens login only after the server has accepted the
        // account.
        assertTrue(StandIn.idleUntil(() -> register.isFinishing()));
        assertEquals(Dhruvaya_Login.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        Dhruvaya_Login login = logIn("mina@example.com", "pw123456");
        assertTrue(StandIn.idleUntil(() -> login.isFinishing()));
        assertTrue(session.getBoolean("is_login", false));
        // The local server gives the newly registered account id 3, and login stores it as a
        // string.
        assertEquals("3", session.getString("user_id", null));
        assertEquals("mina@example.com", session.getString("email", null));
        assertEquals(Dhruvaya_MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordKeepsTheUserOnLogin() {
        Dhruvaya_Login login = logIn("asha@example.com", "nope");
        // A refused login shows this toast; the screen stays open and no session flag is written.
        assertTrue(StandIn.idleUntil(() -> "Email or password invalid".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(session.getBoolean("is_login", false));
    }

    @Test
    public void emptyOrBadFieldsAreMarkedAndNothingIsSent() {
        Dhruvaya_Login login = logIn("not-an-email", "x");
        assertNotNull(login.emailField.getError());
        // The progress dialog is not showing after the click, so no request is pending for the bad
        // email.
        assertFalse(login.progressDialog.isShowing());
        Dhruvaya_Login login2 = logIn("asha@example.com", "");
        assertNotNull(login2.passwordField.getError());

        Dhruvaya_Register register = Robolectric.buildActivity(Dhruvaya_Register.class).setup().get();
        register.findViewById(R.id.button_submit).performClick();
        // An empty form marks the name field and starts no activity.
        assertNotNull(register.nameField.getError());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void rememberMePrefillsTheEmailAndStoresNoPassword() {
        Dhruvaya_Login login = Robolectric.buildActivity(Dhruvaya_Login.class).setup().get();
        login.emailField.setText("asha@example.com");
        login.passwordField.setText("secret12");
        ((SmoothCheckBox) login.findViewById(R.id.checkbox_login)).performClick();
        Dhruvaya_Login again = Robolectric.buildActivity(Dhruvaya_Login.class).setup().get();
        assertEquals("asha@example.com", again.emailField.getText().toString());
        assertEquals("", again.passwordField.getText().toString());
        // The preferences hold no pref_password key at all, not merely an empty value.
        assertFalse(again.loginPreferences.contains("pref_password"));
        assertTrue(((SmoothCheckBox) again.findViewById(R.id.checkbox_login)).isChecked());
    }

    @Test
    public void forgotPasswordSendsTheEmailAndSkipOpensMain() {
        Dhruvaya_Login login = Robolectric.buildActivity(Dhruvaya_Login.class).setup().get();
        login.findViewById(R.id.textView_forget_password_login).performClick();
        // The forgot-password link opens a dialog with its own email field and button, reached
        // through ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_forget_password)).setText("asha@example.com");
        dialog.findViewById(R.id.button_forgetPassword).performClick();
        assertTrue(StandIn.idleUntil(() -> "Password sent to your email".equals(ShadowToast.getTextOfLatestToast())));
        // The success reply also dismisses the progress dialog.
        assertFalse(login.progressDialog.isShowing());
        // An unreadable reply also takes the wait dialog down.
        login.progressDialog.show();
        // A 200 status whose body is HTML cannot be read as the expected reply, yet the handler
        // still dismisses the dialog.
        new ForgotPasswordResponseHandler(login).onSuccess(200, null, "<html>Service Unavailable</html>".getBytes());
        assertFalse(login.progressDialog.isShowing());

        // Skip opens the main screen without logging in.
        login.findViewById(R.id.textView_skip_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Dhruvaya_MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
