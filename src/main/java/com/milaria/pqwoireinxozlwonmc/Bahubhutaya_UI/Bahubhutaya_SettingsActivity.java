/*
 * Settings screen with a notifications switch and a clear-data button. The switch starts from the
 * stored "notifications" value, and NotificationToggleListener handles each change. Clear data
 * empties the store through clearData, and reloadSettings then recreates the activity so the
 * switch is read again from storage.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Switch;

import com.milaria.pqwoireinxozlwonmc.R;

import app.main.core.storage.AppPrefs;
import app.ui.listener.NotificationToggleListener;
import app.ui.listener.ClearDataListener;

/**
 * Notifications switch and clear data.
 */
public class Bahubhutaya_SettingsActivity extends AppCompatActivity {

    public AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        appPrefs = new AppPrefs(getApplicationContext());
        Switch notifications = (Switch) findViewById(R.id.switch_notifications);
        // Without this, recreate would restore the switch's old checked state over the value read
        // from storage below.
        notifications.setSaveEnabled(false);
        // Checked unless the stored string is exactly "false"; any other value shows notifications
        // as on.
        notifications.setChecked(!appPrefs.getString("notifications").equals("false"));
        notifications.setOnCheckedChangeListener(new NotificationToggleListener(this));
        findViewById(R.id.button_clear_data).setOnClickListener(new ClearDataListener(this));
    }

    /** Clears the feed's stored settings. */
    public static void clearData(Context context) {
        // clear removes every key in AppPrefs' store, not only the notifications flag, and commit
        // saves the removal.
        new AppPrefs(context).editor.clear().commit();
    }

    public static void reloadSettings(Bahubhutaya_SettingsActivity activity) {
        // recreate runs onCreate again, so the switch is set once more from the cleared store.
        activity.recreate();
    }

    public static AppPrefs getAppPrefs(Bahubhutaya_SettingsActivity activity) {
        return activity.appPrefs;
    }
}
