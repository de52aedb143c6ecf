/*
 * Runs on the UI thread, where SplashTimerTask posts it, and tells the splash activity to move on
 * to its next screen.
 */
package app.ui.listener;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SplashActivity;

public class SplashRunnable implements Runnable {
        public final SplashTimerTask owner ;

    public SplashRunnable(SplashTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Launch next screen
        Bahubhutaya_SplashActivity.launchNextScreen(owner.activity);
    }
}
