package lib.app.ads.helper;

import android.content.DialogInterface;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_Splash;

/** OK of the splash's "Network Not Available" dialog: closes the app. */
public class NetworkErrorOkListener implements DialogInterface.OnClickListener {
    public final Adikaraya_Splash activity;

    public NetworkErrorOkListener(Adikaraya_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
