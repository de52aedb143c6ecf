/*
 * Decides where the app goes after the splash screen's login check. For each entry in the array
 * under ApiConfig.appTag, a "success" of "1" tags the OneSignal user with the saved user id and
 * opens the main screen. Any other value tags the user as "0", clears the saved login flag and
 * opens the login screen. A reply that cannot be parsed and a failed request both open the login
 * screen, and every path finishes the splash screen.
 */
package app.account.ui;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_SplashScreen;

import cz.msebera.android.httpclient.Header;

import com.onesignal.OneSignal;

import common.util.ActivityNavigator;

import app.service.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashResponseHandler extends AsyncHttpResponseHandler {
    private final Dhruvaya_SplashScreen splashScreen;

    public SplashResponseHandler(Dhruvaya_SplashScreen splashScreen) {
        super(null);
        this.splashScreen = splashScreen;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        ActivityNavigator.logResponse(bytes, "Response");
        try {
            JSONObject objects = new JSONObject(new String(bytes));
            JSONArray jsonArray = objects.getJSONArray(ApiConfig.appTag);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject object = jsonArray.getJSONObject(j);
                if (object.getString("success").equals("1")) {
                    // The user id is read from the saved preferences with a null default, so a
                    // missing id is sent as null.
                    OneSignal.sendTag("user_id", Dhruvaya_SplashScreen.getSettings(splashScreen).preferences.getString(Dhruvaya_SplashScreen.getSettings(splashScreen).userIdKey, null));
                    splashScreen.startActivity(new Intent(splashScreen, Dhruvaya_MainActivity.class));
                    splashScreen.finish();
                } else {
                    OneSignal.sendTag("user_id", "0");
                    // commit writes the cleared flag synchronously before the login screen opens,
                    // so the next start sees the user as logged out.
                    Dhruvaya_SplashScreen.getSettings(splashScreen).editor.putBoolean(Dhruvaya_SplashScreen.getSettings(splashScreen).loginKey, false);
                    Dhruvaya_SplashScreen.getSettings(splashScreen).editor.commit();
                    splashScreen.startActivity(new Intent(splashScreen, Dhruvaya_Login.class));
                    splashScreen.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unreadable reply keeps the saved login and opens the login screen.
            splashScreen.startActivity(new Intent(splashScreen, Dhruvaya_Login.class));
            splashScreen.finish();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failed request leaves the saved login flag untouched, as the JSON error path does.
        splashScreen.startActivity(new Intent(splashScreen, Dhruvaya_Login.class));
        splashScreen.finish();
    }
}
