/*
 * Picks the splash screen's next destination once it runs, and does nothing if the activity has
 * already been destroyed. The checks run in a fixed order: a payment withdraw flag of "true" wins
 * first, then a video id other than "0", then the saved login flag, and otherwise the login
 * screen. Only the saved-login branch stays on the splash screen, handing the stored email and
 * password to loginUser instead of navigating.
 */
package app.account.ui;

import android.content.Intent;
import android.util.Log;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_NotificationDetail;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_SplashScreen;

import com.onesignal.OneSignal;

import common.util.ActivityNavigator;

public class SplashRunnable implements Runnable {
    private final Dhruvaya_SplashScreen splashScreen;

    public SplashRunnable(Dhruvaya_SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        // Guards against starting activities from a splash screen that has already gone away by
        // the time this runs.
        if (!Dhruvaya_SplashScreen.getDestroyed(splashScreen)) {
            if (splashScreen.paymentWithdraw.equals("true")) {
                splashScreen.startActivity(new Intent(splashScreen, Dhruvaya_MainActivity.class).putExtra("payment_withdraw", splashScreen.paymentWithdraw));
                // finishAffinity closes this activity and those below it in the same task, unlike
                // finish on the other branches.
                splashScreen.finishAffinity();
            } else if (!splashScreen.videoId.equals("0")) {
                Log.d("video_id", splashScreen.videoId);
                splashScreen.startActivity(new Intent(splashScreen, Dhruvaya_NotificationDetail.class).putExtra("video_id", splashScreen.videoId));
                splashScreen.finish();
            } else if (Dhruvaya_SplashScreen.getSettings(splashScreen).preferences.getBoolean(Dhruvaya_SplashScreen.getSettings(splashScreen).loginKey, false)) {
                Log.d("value", String.valueOf(Dhruvaya_SplashScreen.getSettings(splashScreen).preferences.getBoolean(Dhruvaya_SplashScreen.getSettings(splashScreen).loginKey, false)));
                // Both credentials default to null when not saved.
                splashScreen.loginUser(Dhruvaya_SplashScreen.getSettings(splashScreen).preferences.getString(Dhruvaya_SplashScreen.getSettings(splashScreen).emailKey, null), Dhruvaya_SplashScreen.getSettings(splashScreen).preferences.getString(Dhruvaya_SplashScreen.getSettings(splashScreen).passwordKey, null));
            } else {
                // Resets the OneSignal user tag to "0" for a user with no saved login.
                OneSignal.sendTag("user_id", "0");
                ActivityNavigator.startActivity(splashScreen, Dhruvaya_Login.class);
                splashScreen.finish();
            }
        }
    }
}
