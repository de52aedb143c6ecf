package com.milaria.pqwoireinxozlwonmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_Splash;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_AllCategoryActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.service.AppConfig;
import lib.app.ads.helper.AdConfig;
import testsupport.StandIn;

/** The app reaches the stand-in server on all three channels: config fetch, loopj, Retrofit. */
@RunWith(RobolectricTestRunner.class)
public class ServerWiringTest {

    @Before
    public void setUp() {
        StandIn.fresh();
    }

    /** Config document through the routed URL, then the saved login through loopj: the rewards main screen opens. */
    @Test
    public void rewardsStartFetchesConfigAndLogsIn() {
        Activity splash = Robolectric.buildActivity(Adikaraya_Splash.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(Dhruvaya_SplashScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("admob-app", AdConfig.admobAppId);

        AppConfig settings = new AppConfig(splash);
        settings.editor.putBoolean(settings.firstRunKey, true).putBoolean(settings.loginKey, true)
                .putString(settings.emailKey, "asha@example.com").putString(settings.passwordKey, "secret12")
                .putString(settings.userIdKey, "1").commit();
        Activity rewards = Robolectric.buildActivity(Dhruvaya_SplashScreen.class, next).setup().get();
        assertEquals(Dhruvaya_MainActivity.class.getName(), nextStarted(rewards).getComponent().getClassName());
    }

    /** Retrofit: the status feed's category screen fills from the status API. */
    @Test
    public void feedCategoriesComeFromStatusApi() {
        Bahubhutaya_AllCategoryActivity a = Robolectric.buildActivity(Bahubhutaya_AllCategoryActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> a.categories.size() == 3));
        assertEquals("Funny", a.categories.get(0).title);
    }

    static Intent nextStarted(Activity a) {
        Intent[] started = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
        }));
        return started[0];
    }
}
