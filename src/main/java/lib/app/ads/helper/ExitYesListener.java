package lib.app.ads.helper;

import android.content.DialogInterface;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;

/** YES of the exit dialog: closes the shell home. */
public class ExitYesListener implements DialogInterface.OnClickListener {
    public final Adikaraya_FirstActivity activity;

    public ExitYesListener(Adikaraya_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
