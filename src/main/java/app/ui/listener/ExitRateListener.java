/*
 * Dialog button handler that finishes the main activity and stores "FALSE" under "NOT_RATE_APP";
 * it matches ExitRateDismissListener but reacts to a click instead of a dismissal.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

import app.main.core.storage.AppPrefs;

public class ExitRateListener implements DialogInterface.OnClickListener {

    public final Bahubhutaya_MainActivity activity;

    public final AppPrefs settings;

    public ExitRateListener(Bahubhutaya_MainActivity activity, AppPrefs settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // finish() only schedules the activity to close, so the preference write below still runs.
        activity.finish();

        settings.editor.putString("NOT_RATE_APP", "FALSE");
        settings.editor.commit();

    }

}
