/*
 * Settings button handler: on click it clears the stored settings through the application context,
 * then recreates the settings screen so its widgets read the emptied store again.
 */
package app.ui.listener;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SettingsActivity;

public class ClearDataListener implements View.OnClickListener {
    public final Bahubhutaya_SettingsActivity activity;

    public ClearDataListener(Bahubhutaya_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Data is cleared through the application context, then the settings screen is reloaded to
        // reflect it.
        Bahubhutaya_SettingsActivity.clearData(activity.getApplicationContext());
        // Runs only after clearData returns, so the recreated screen starts from the cleared
        // values.
        Bahubhutaya_SettingsActivity.reloadSettings(activity);
    }
}
