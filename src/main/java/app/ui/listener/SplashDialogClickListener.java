/*
 * Handles a click on a splash screen dialog and picks the next screen from the "first" preference.
 * When it holds "true", the main activity opens. Otherwise the intro activity opens and the
 * preference is set to "true", so later clicks go straight to the main screen. In both cases the
 * enter and exit animations are applied and the splash activity is finished.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_IntroActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SplashActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import common.util.ActivityNavigator;
import app.main.core.storage.AppPrefs;

public class SplashDialogClickListener implements DialogInterface.OnClickListener {
     public final SplashDialog owner;

    public SplashDialogClickListener(SplashDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Skip the intro once it has been shown
        if (Bahubhutaya_SplashActivity.getAppPrefs(owner.activity).getString("first").equals("true")) {
            // Launch main activity
            ActivityNavigator.startActivity(owner.activity, Bahubhutaya_MainActivity.class);
            // Called right after starting the new activity so that these animations apply to this
            // screen switch.
            owner.activity.overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
            owner.activity.finish();
        } else {
            // Launch the intro activity
            ActivityNavigator.startActivity(owner.activity, Bahubhutaya_IntroActivity.class);
            owner.activity.overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
            owner.activity.finish();

            // The flag is written only on the intro path, so it stays unset until the intro has
            // been launched once.
            AppPrefs appPrefs = Bahubhutaya_SplashActivity.getAppPrefs(owner.activity);
            appPrefs.editor.putString("first", "true");
            appPrefs.editor.commit();
        }
    }
}
