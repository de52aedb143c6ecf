/*
 * Saves the state of the notifications switch in settings. Each change writes the string "true" or
 * "false" under the key "notifications" in the activity's AppPrefs and commits it straight away.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SettingsActivity;

import app.main.core.storage.AppPrefs;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Bahubhutaya_SettingsActivity activity;

    public NotificationToggleListener(Bahubhutaya_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPrefs appPrefs = Bahubhutaya_SettingsActivity.getAppPrefs(activity);
        // The flag is stored as text rather than as a boolean, so anything reading it compares
        // strings.
        if (isChecked) {
            // Change the notification state to TRUE
            appPrefs.editor.putString("notifications", "true");
            appPrefs.editor.commit();
        } else {
            // Change the notification state to FALSE
            appPrefs.editor.putString("notifications", "false");
            appPrefs.editor.commit();
        }
    }
}
