package lib.app.ads.helper;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_Splash;

/**
 * Runs on the UI thread when the config could not be fetched. It cancels the task, so that its
 * onPostExecute does not route on a config that never came, and shows the network dialog.
 */
public class NoNetworkRunnable implements Runnable {
    public final Adikaraya_Splash.ConfigLoadTask task;

    public NoNetworkRunnable(Adikaraya_Splash.ConfigLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.cancel(false);
        task.getSplash().showNoInternetDialog();
    }
}
