/*
 * Handles the reply to the forgot-password request made from the login screen. The reply is a JSON
 * object whose array under ApiConfig.appTag holds entries with msg and success strings, and each
 * entry's msg is shown as a short toast. The login screen's progress dialog is dismissed on every
 * path: after the loop, after a parse error and on HTTP failure.
 */
package app.account.ui;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;

import cz.msebera.android.httpclient.Header;

import common.util.ActivityNavigator;

import app.service.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordResponseHandler extends AsyncHttpResponseHandler {

    public final Dhruvaya_Login login;

    public ForgotPasswordResponseHandler(Dhruvaya_Login login) {
        super(null);
        this.login = login;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            JSONObject obj = new JSONObject(new String(responseBody));
            JSONArray j = obj.getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < j.length(); i++) {
                JSONObject c = j.getJSONObject(i);
                String msg = c.getString("msg");
                String success = c.getString("success");
                // Success and failure entries are both shown the same way, as a short toast of
                // msg, so the message text alone tells the user the outcome.
                if (success.equals("1")) {
                    Toast.makeText(login, msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(login, msg, Toast.LENGTH_SHORT).show();
                }
            }
            // Dismissed only after every entry has been toasted.
            Dhruvaya_Login.getProgressDialog(login).dismiss();
        } catch (JSONException e) {
            // A malformed reply or a missing key ends up here: no message is shown for that entry
            // or any later one, but the dialog still closes.
            e.printStackTrace();
            Dhruvaya_Login.getProgressDialog(login).dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // An HTTP failure shows nothing to the user and only closes the dialog.
        Dhruvaya_Login.getProgressDialog(login).dismiss();
    }

}
