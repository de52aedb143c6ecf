package app.ui.listener;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SplashActivity;

import java.util.TimerTask;

/**
 * A TimerTask runs on the timer's own thread, so the launch is posted to the UI thread instead of
 * running here.
 */
public class SplashTimerTask extends TimerTask {
    public final Bahubhutaya_SplashActivity activity;

    public SplashTimerTask(Bahubhutaya_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Call method to launch next screen on the UI thread
        activity.runOnUiThread(new SplashRunnable(this));
    }
}
