/*
 * Shows the splash layout, then after a two-second timer opens a dialog that chooses the next
 * screen. onCreate builds AppPrefs before it schedules SplashTimerTask, which receives this
 * activity. The static helpers give outside code the dialog step and the preferences object.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.milaria.pqwoireinxozlwonmc.R;

import java.util.Timer;

import app.main.core.storage.AppPrefs;
import app.ui.listener.SplashDialog;
import app.ui.listener.SplashTimerTask;

/**
 * Start screen of the status feed. After the timer the splash dialog leads to the intro (first
 * run) or the main screen.
 */
public class Bahubhutaya_SplashActivity extends AppCompatActivity {

    public AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appPrefs = new AppPrefs(getApplicationContext());
        // The Timer runs the task on its own background thread 2000 ms later, and this class never
        // cancels it.
        new Timer().schedule(new SplashTimerTask(this), 2000);
    }

    public static void launchNextScreen(Bahubhutaya_SplashActivity activity) {
        // The dialog is skipped when the activity is already finishing, for example when the user
        // left during the two-second wait.
        if (!activity.isFinishing()) new SplashDialog(activity).show();
    }

    public static AppPrefs getAppPrefs(Bahubhutaya_SplashActivity activity) {
        return activity.appPrefs;
    }
}
