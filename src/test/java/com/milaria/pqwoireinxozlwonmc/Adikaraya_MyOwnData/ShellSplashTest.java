/*
 * Drives the launcher splash against StandIn config variants and checks where it routes and what
 * it leaves in AdConfig. Each test resets StandIn and clears AdConfig.urlCheck first. It then
 * builds the activity and idles until the activity either finishes or shows an alert dialog, so
 * the assertions run only after the config fetch has settled.
 */
package com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_SplashScreen;

import lib.app.ads.helper.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** The splash fetches the config and routes by Url_Check; a failed fetch or no network ends in the dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShellSplashTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        // Cleared so that the offline test can prove no fetch wrote it; a value left over from an
        // earlier test would otherwise make that check pass for the wrong reason.
        AdConfig.urlCheck = null;
    }

    private Adikaraya_Splash splash(String variant) {
        StandIn.config(variant);
        Adikaraya_Splash splash = Robolectric.buildActivity(Adikaraya_Splash.class).setup().get();
        // Returns once the splash has either finished, meaning it routed on, or put up a dialog;
        // these are the only two endings the tests expect.
        StandIn.idleUntil(() -> splash.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    @Test
    public void configRoutesToRewardsOrShellHome() {
        Adikaraya_Splash rewards = splash("rewards");
        assertEquals(Dhruvaya_SplashScreen.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rewards.isFinishing());
        assertEquals("fb-banner", AdConfig.fbBanner);

        Adikaraya_Splash shell = splash("shell");
        assertEquals(Adikaraya_FirstActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        // After the shell variant, urlCheck holds the string "false", the value the splash routed
        // on.
        assertEquals("false", AdConfig.urlCheck);
    }

    @Test
    public void badConfigFieldToastsAndRoutesOn() {
        Adikaraya_Splash splash = splash("bad");
        assertEquals("Config error! Some settings could not be read.", ShadowToast.getTextOfLatestToast());
        assertEquals(Adikaraya_FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedFetchEndsInNetworkDialogAndOkCloses() throws Exception {
        Adikaraya_Splash splash = splash("fail");
        // The real-time pause gives work off the main thread time to deliver the failed fetch
        // before the main looper is drained again to run its callback.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No activity was started, so the dialog replaces routing rather than following it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsNetworkDialogWithoutFetch() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Adikaraya_Splash splash = Robolectric.buildActivity(Adikaraya_Splash.class).setup().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Waits 300 ms on a condition that never holds, so any fetch has time to run; urlCheck
        // staying null afterwards shows that none did.
        StandIn.idleUntil(() -> false, 300);
        assertNull(AdConfig.urlCheck);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
