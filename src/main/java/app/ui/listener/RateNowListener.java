/*
 * Dialog button handler that stores "TRUE" under "NOT_RATE_APP" through the AppPrefs editor, the
 * opposite of the value the exit listeners store; it neither finishes nor navigates.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

import app.main.core.storage.AppPrefs;

public class RateNowListener implements DialogInterface.OnClickListener {

    public final AppPrefs settings;

    public RateNowListener(Bahubhutaya_MainActivity activity, AppPrefs settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        settings.editor.putString("NOT_RATE_APP", "TRUE");
        // commit() writes synchronously, so the flag is saved before the click returns.
        settings.editor.commit();

    }
}
