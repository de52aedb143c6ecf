package lib.app.ads.helper;

import android.content.DialogInterface;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;

/** NO of the exit dialog: stays in the app. */
public class ExitNoListener implements DialogInterface.OnClickListener {
    public final Adikaraya_FirstActivity activity;

    public ExitNoListener(Adikaraya_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
