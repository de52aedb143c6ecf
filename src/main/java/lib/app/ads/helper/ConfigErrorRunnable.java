package lib.app.ads.helper;

import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_Splash;

/**
 * Runs on the UI thread when the config document has a bad or missing field. The keys read before
 * it stay set and the splash goes on with them.
 */
public class ConfigErrorRunnable implements Runnable {
    public final Adikaraya_Splash.ConfigLoadTask task;

    public ConfigErrorRunnable(Adikaraya_Splash.ConfigLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.getSplash().getApplicationContext(), "Config error! Some settings could not be read.", Toast.LENGTH_LONG).show();
    }
}
