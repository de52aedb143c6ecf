/*
 * Builds and shows the splash screen's welcome dialog from the activity it holds; the dialog's one
 * button hands control back through SplashDialogClickListener.
 */
package app.ui.listener;

import android.support.v7.app.AlertDialog;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SplashActivity;
import com.milaria.pqwoireinxozlwonmc.R;

/**
 * The welcome dialog the splash shows when its timer ends; its button leads on.
 */
public class SplashDialog {
    public final Bahubhutaya_SplashActivity activity;

    public SplashDialog(Bahubhutaya_SplashActivity activity) {
        this.activity = activity;
    }

    public void show() {
        // Non-cancelable, so Back and taps outside cannot close it; the positive button's
        // listener, which gets this object and so the activity, is the only way forward.
        new AlertDialog.Builder(activity)
                .setView(R.layout.bahubhutaya_dialog_splash)
                .setCancelable(false)
                .setPositiveButton(R.string.splash_continue, new SplashDialogClickListener(this))
                .create().show();
    }
}
