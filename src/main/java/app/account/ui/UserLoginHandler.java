/*
 * Handles the login reply. It closes the progress dialog, then parses the JSON reply whose array
 * under ApiConfig.appTag holds entries with msg, success and user_id, and toasts each msg. For an
 * entry with success "1" it writes the login flag, user id, email and password through
 * login.settings, tags the OneSignal user with the id, and leaves the login screen. An HTTP
 * failure only closes the dialog.
 */
package app.account.ui;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import cz.msebera.android.httpclient.Header;

import common.util.ActivityNavigator;
import com.onesignal.OneSignal;

import app.service.ApiConfig;
import app.service.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login reply: on success it saves the session that the splash and the screens read,
 * then returns to the screen that asked for login or opens the main screen.
 */
public class UserLoginHandler extends AsyncHttpResponseHandler {

    public final Dhruvaya_Login login;

    public UserLoginHandler(Dhruvaya_Login login) {
        super(null);
        this.login = login;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        ActivityNavigator.logResponse(responseBody, "Response");
        // Dismissed before parsing, so the dialog closes even when the reply is malformed.
        Dhruvaya_Login.getProgressDialog(login).dismiss();
        try {
            JSONObject obj = new JSONObject(new String(responseBody));
            JSONArray j = obj.getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < j.length(); i++) {
                JSONObject c = j.getJSONObject(i);
                // Every entry's message is shown, whether or not it reports success.
                Toast.makeText(login, c.getString("msg"), Toast.LENGTH_SHORT).show();
                if (c.getString("success").equals("1")) {
                    // user_id is read only for a successful entry, so a failed entry may omit it
                    // without causing a JSONException.
                    String userId = c.getString("user_id");
                    login.settings.editor.putBoolean(login.settings.loginKey, true);
                    login.settings.editor.putString(login.settings.userIdKey, userId);
                    login.settings.editor.putString(login.settings.emailKey, login.email);
                    login.settings.editor.putString(login.settings.passwordKey, login.password);
                    // All four values are committed in one call, after every put.
                    login.settings.editor.commit();
                    // Tags the push user with the same id that was just stored.
                    OneSignal.sendTag("user_id", userId);
                    // The flag is reset here so that a later login started from the login screen
                    // itself opens the main screen.
                    if (AppConfig.loginRequested) {
                        AppConfig.loginRequested = false;
                    } else {
                        login.startActivity(new Intent(login, Dhruvaya_MainActivity.class));
                    }
                    // Finish runs in both branches, so the login screen leaves the back stack
                    // either way.
                    login.finish();
                }
            }
        } catch (JSONException e) {
            // A parse error leaves the user on the login screen with no further toast, and the
            // dialog is already closed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On HTTP failure nothing is shown and the user stays on the login screen.
        Dhruvaya_Login.getProgressDialog(login).dismiss();
    }
}
