/*
 * Clears the main activity's backPressedOnce flag when run, so the next back press counts as a
 * first press again.
 */
package app.account.ui;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

public class ClearFlagRunnable implements Runnable {

    public final Dhruvaya_MainActivity activity;

    public ClearFlagRunnable(Dhruvaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }

}
