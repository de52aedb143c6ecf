/*
 * Tests the AppConfig gates that stand before item clicks and rewarded videos. When ads are off or
 * not loaded, each gate must call its callback at once. When an ad closes, the matching listener
 * passes the held click or tag on. Both callbacks record into one list, so the order of the
 * strings in that list is also the order of the calls. ApiConfig.appSettings is static and is
 * cleared after each test.
 */
package app.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.AppSettings;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardAppConfigTest {

    /**
     * Shared by both callbacks. Its toString order is checked against the order of the calls.
     */
    private final List<String> calls = new ArrayList<>();

    private AppConfig config(Activity activity) {
        // The click callback joins its three arguments, so onItemClick(2, "home", "7") records
        // "2home7". The rewarded callback records its tag as given.
        return new AppConfig(activity, (code, data, extra) -> calls.add(code + data + extra), calls::add);
    }

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        // appSettings is static, so clearing it keeps these settings from reaching other tests.
        ApiConfig.appSettings = null;
    }

    @Test
    public void gatesPassStraightOnWhenAdsAreOffOrNotLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApiConfig.appSettings = null;
        AppConfig adsOff = config(activity);
        adsOff.onItemClick(2, "home", "7");
        adsOff.showRewardedVideo("upload");
        assertEquals("[2home7, upload]", calls.toString());

        // Ads on in the settings, but the stand-in ads never load: the callbacks still run at once.
        ApiConfig.appSettings = new AppSettings("app", null, null, null, null, null, null, null, null, null, null,
                "unit", "1", null, "unit", null, null, null, null, true, false, true);
        // An interval of 1 shows that even when an ad is due on every click, a missing ad does not
        // hold the click back.
        ApiConfig.adClickInterval = 1;
        AppConfig adsOn = config(activity);
        adsOn.onItemClick(3, "cat", "");
        adsOn.showRewardedVideo("profile");
        assertEquals("[2home7, upload, 3cat, profile]", calls.toString());

        // A closed ad passes the held click and rewarded tag on.
        new AdClosedListener(adsOn, 4, "x", "y").onAdClosed();
        new RewardVideoAdListener(adsOn, "video_play").onRewardedVideoAdClosed();
        assertEquals("[2home7, upload, 3cat, profile, 4xy, video_play]", calls.toString());
    }
}
