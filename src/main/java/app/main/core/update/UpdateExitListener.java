/*
 * Exit button handler for the forced-update dialog: it dismisses the dialog, then calls
 * finishAffinity, which closes this activity and the ones below it in the same task.
 */
package app.main.core.update;

import android.app.Activity;
import android.content.DialogInterface;

public final class UpdateExitListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public UpdateExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finishAffinity();
    }
}
