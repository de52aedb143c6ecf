/*
 * Starts the app. onCreate records the first run in AppConfig's preferences, colours the status
 * bar, and reads the optional "video_id" and "payment_withdraw" extras. With a network it
 * schedules SplashRunnable one second later. Without one it tags the OneSignal user as "0", marks
 * the user logged out and opens Dhruvaya_Login. loginUser posts an email and password to
 * ApiConfig.loginUrl and passes the reply to SplashResponseHandler. The destroyed flag is set in
 * onDestroy and read through getDestroyed, so the delayed runnable and the handler can check
 * whether the screen has closed.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import android.support.v7.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.milaria.pqwoireinxozlwonmc.R;

import app.account.ui.SplashResponseHandler;
import app.account.ui.SplashRunnable;
import app.service.ApiConfig;
import app.service.AppConfig;
import com.onesignal.OneSignal;

@SuppressWarnings("deprecation")
public class Dhruvaya_SplashScreen extends AppCompatActivity {

    /**
     * These defaults stay in place when the launching intent has no such extras.
     */
    public String paymentWithdraw = "false";

    public String videoId = "0";

    public Boolean destroyed = false;

    // Accessors used by the delayed runnable and the response handler
    public static AppConfig getSettings(Dhruvaya_SplashScreen screen) {
        return screen.settings;
    }

    public static Boolean getDestroyed(Dhruvaya_SplashScreen screen) {
        return screen.destroyed;
    }

    public void loginUser(String email, String password) {
        String url = ApiConfig.loginUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        client.post(url, params, new SplashResponseHandler(Dhruvaya_SplashScreen.this));
    }

    /**
     * Assigned in onCreate; until then getSettings returns null.
     */
    public AppConfig settings;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.dhruvaya_activity_splace_screen);

        settings = new AppConfig(this);
        // A missing first-run flag reads as false, so only the first launch writes loginKey false
        // and firstRunKey true. commit writes them right away.
        if (!settings.preferences.getBoolean(settings.firstRunKey, false)) {
            settings.editor.putBoolean(settings.loginKey, false);
            settings.editor.putBoolean(settings.firstRunKey, true);
            settings.editor.commit();
        }

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        AppConfig.setupWindow(this.getWindow(), this);

        if (getIntent().hasExtra("video_id")) {
            videoId = getIntent().getStringExtra("video_id");
            Log.d("video_id", videoId);
        }

        if (getIntent().hasExtra("payment_withdraw")) {
            paymentWithdraw = getIntent().getStringExtra("payment_withdraw");
            Log.d("payment_withdraw", paymentWithdraw);
        }

        if (AppConfig.isNetworkAvailable(Dhruvaya_SplashScreen.this)) {
            Handler handler = new Handler();
            // Waits 1000 ms before SplashRunnable runs on this thread, which is why the runnable
            // needs the destroyed flag.
            handler.postDelayed(new SplashRunnable(Dhruvaya_SplashScreen.this), 1000);
        } else {
            // The offline path skips the delayed check, resets the push tag and the login state,
            // and goes straight to the login screen.
            OneSignal.sendTag("user_id", "0");
            settings.editor.putBoolean(settings.loginKey, false);
            settings.editor.commit();

            Intent login = new Intent(Dhruvaya_SplashScreen.this, Dhruvaya_Login.class);
            startActivity(login);
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so a runnable or handler that fires late sees the screen as
        // closed.
        destroyed = true;
        super.onDestroy();
    }
}
