/*
 * Handles the registration response. It parses the JSON body, reads each entry of the array under
 * ApiConfig.appTag and shows that entry's "msg" as a toast. An entry whose "success" is exactly
 * the string "1" also opens the login screen and finishes this task's activities from the register
 * screen down. A JSONException skips all remaining entries.
 */
package app.account.ui;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Register;

import cz.msebera.android.httpclient.Header;

import common.util.ActivityNavigator;

import app.service.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseHandler extends AsyncHttpResponseHandler {

    public final Dhruvaya_Register register;

    public RegisterResponseHandler(Dhruvaya_Register register) {
        super(null);
        this.register = register;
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

                // This is a string comparison: "1" moves on to login, while "0", "true" or " 1"
                // only show the message and leave the form open.
                if (success.equals("1")) {
                    Toast.makeText(register, msg, Toast.LENGTH_SHORT).show();
                    Intent i_login = new Intent(register, Dhruvaya_Login.class);
                    register.startActivity(i_login);
                    // Because of finishAffinity, pressing back from login does not return to the
                    // filled-in form.
                    register.finishAffinity();
                } else {
                    Toast.makeText(register, msg, Toast.LENGTH_SHORT).show();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

}
