/*
 * Dialog button handler that only dismisses its dialog; UpdateChecker attaches it as the Cancel
 * button of a normal update prompt.
 */
package app.main.core.update;

import android.content.DialogInterface;

public final class UpdateCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
