/*
 * Checks where the reward splash screen sends the user at launch. A stored session logs in again
 * and opens main, and a refused or failed login opens the login screen. A video_id extra opens the
 * detail screen and a payment_withdraw extra opens main. setUp seeds reward_session with a
 * logged-in user whose password the local server accepts, and each test changes only what it
 * needs.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import app.account.ui.SplashResponseHandler;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardSplashTest {

    private SharedPreferences session;

    @Before
    public void setUp() {
        StandIn.fresh();
        session = RuntimeEnvironment.getApplication().getSharedPreferences("reward_session", Context.MODE_PRIVATE);
        session.edit().clear().putBoolean("first_run", true).putBoolean("is_login", true)
                .putString("user_id", "1").putString("email", "asha@example.com").putString("password", "secret12").commit();
    }

    /** Runs the splash with the given extras and returns the screen it opened. */
    private String route(Intent intent) {
        Dhruvaya_SplashScreen splash = Robolectric.buildActivity(Dhruvaya_SplashScreen.class, intent).setup().get();
        // Moves the main looper's clock on 1 s so posts delayed by up to that long run, then waits
        // until the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(StandIn.idleUntil(splash::isFinishing));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void savedSessionLogsInAgainAndOpensMain() {
        assertEquals(Dhruvaya_MainActivity.class.getName(), route(new Intent()));
        assertTrue(session.getBoolean("is_login", false));
    }

    @Test
    public void refusedSessionIsClearedAndFirstRunStartsLoggedOut() {
        // A password the server rejects makes the splash clear is_login and open login.
        session.edit().putString("password", "changed").commit();
        assertEquals(Dhruvaya_Login.class.getName(), route(new Intent()));
        assertFalse(session.getBoolean("is_login", true));

        // With first_run removed, the splash opens login even though is_login and the password are
        // restored, and writes first_run back as true.
        session.edit().remove("first_run").putBoolean("is_login", true).putString("password", "secret12").commit();
        assertEquals(Dhruvaya_Login.class.getName(), route(new Intent()));
        assertTrue(session.getBoolean("first_run", false));
    }

    @Test
    public void anUnreadableOrFailedLoginReplyOpensLoginAndKeepsTheSession() {
        for (boolean failed : new boolean[]{false, true}) {
            // Only create() runs and the reply is fed to the handler directly, so the outcome
            // depends on that reply alone.
            Dhruvaya_SplashScreen splash = Robolectric.buildActivity(Dhruvaya_SplashScreen.class).create().get();
            SplashResponseHandler reply = new SplashResponseHandler(splash);
            if (failed) {
                reply.onFailure(0, null, null, new IOException("unreachable"));
            } else {
                reply.onSuccess(200, null, "<html>Service Unavailable</html>".getBytes());
            }
            assertTrue(splash.isFinishing());
            assertEquals(Dhruvaya_Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
        // Neither outcome touches the stored session: is_login is still true.
        assertTrue(session.getBoolean("is_login", false));
    }

    @Test
    public void deepLinksOpenTheVideoOrThePointsTab() {
        assertEquals(Dhruvaya_NotificationDetail.class.getName(), route(new Intent().putExtra("video_id", "3")));
        // The payment_withdraw extra goes through main, which the points-tab test in
        // RewardMainTest shows landing on RewardPointFragment.
        assertEquals(Dhruvaya_MainActivity.class.getName(), route(new Intent().putExtra("payment_withdraw", "true")));
    }
}
