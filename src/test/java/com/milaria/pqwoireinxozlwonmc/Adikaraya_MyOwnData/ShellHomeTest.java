/*
 * Tests the shell home screen after the splash has fetched the "shell" config. The tests cover the
 * banner fallback, the two buttons that open Bahubhutaya_SplashActivity, the update dialog, the
 * launch-counted rate dialog, and the back-press dialogs. setUp runs the splash until it finishes,
 * so every test starts from the config it stored. home() builds a new activity and runs the main
 * looper, so dialogs posted during launch are already shown.
 */
package com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SplashActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import lib.app.ads.helper.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.StandIn;

/** The shell home with the config the splash fetched, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ShellHomeTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        StandIn.fresh();
        StandIn.config("shell");
        // The splash stores the fetched config. Waiting until it is finishing means that fetch is
        // complete before any home is built.
        Adikaraya_Splash splash = Robolectric.buildActivity(Adikaraya_Splash.class).setup().get();
        StandIn.idleUntil(splash::isFinishing);
        // Consumes the intent the splash started, so later checks of started activities see only
        // what the home starts.
        shadowOf(splash).getNextStartedActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private Adikaraya_FirstActivity home() {
        Adikaraya_FirstActivity home = Robolectric.buildActivity(Adikaraya_FirstActivity.class).setup().get();
        // Runs work posted during launch, such as banners and dialogs, before the test inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homeFallsBackToFacebookBannerAndOpensStatusFeed() {
        Adikaraya_FirstActivity home = home();
        // The banner container is static. Its first child is an AdView from com.facebook.ads, and
        // no update dialog is created with the default config.
        assertTrue(Adikaraya_FirstActivity.adBannerContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertNull(home.updateDialog);
        home.findViewById(R.id.fullscreendata).performClick();
        assertEquals(Bahubhutaya_SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.editdata).performClick();
        assertEquals(Bahubhutaya_SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerConfigVersionShowsUpdateDialog() {
        // With the config version set to 1.5, the home shows the update dialog. Its positive
        // button opens AdConfig.updateLink.
        AdConfig.appVersion = "1.5";
        Adikaraya_FirstActivity home = home();
        assertTrue(home.updateDialog.isShowing());
        home.updateDialog.findViewById(R.id.dialog_button_positive).performClick();
        assertEquals(AdConfig.updateLink, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateDialogFromFifthLaunchUntilRated() {
        // Each launch raises firstTime by one. Starting at 3, this launch stores 4 and shows no
        // rate dialog.
        prefs.edit().putInt("firstTime", 3).commit();
        home();
        assertEquals(4, prefs.getInt("firstTime", 0));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtRateNow) != null);
        home();
        // The next launch, which stores 5, shows the rate dialog.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.txtRateNow).performClick();
        // Rate Now stores rateitadhar as true and closes the dialog.
        assertTrue(prefs.getBoolean("rateitadhar", false));
        assertFalse(rate.isShowing());
        ShadowDialog.reset();
        // With rateitadhar set, a further launch shows no dialog, which the reset makes
        // observable.
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsExitDialogUnlessUrlCheckIsBlank() {
        Adikaraya_FirstActivity home = home();
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        // Confirming the exit dialog finishes the activity once the looper has run.
        home.exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());

        // A blank urlCheck replaces the exit dialog with a rating dialog on back.
        AdConfig.urlCheck = "";
        Adikaraya_FirstActivity other = home();
        other.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.findViewById(R.id.adikaraya_rating_bar) != null && rating.isShowing());
        // Advances the main looper clock by one second, so work posted with a delay runs before
        // the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rating.findViewById(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rating.findViewById(R.id.adikaraya_rating_submit).performClick();
        assertTrue(other.isFinishing());
        Intent store = shadowOf(other).getNextStartedActivity();
        // Submitting the rating finishes the home without starting any other activity.
        assertNull(store);
    }
}
