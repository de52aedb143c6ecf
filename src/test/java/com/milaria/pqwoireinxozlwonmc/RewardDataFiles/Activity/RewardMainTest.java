/*
 * Covers the reward app's main screen under Robolectric. It checks the settings load from the
 * local server and which fragment fills the main frame for each bottom tab, search and drawer
 * item. It also covers the double back press that exits, and the notification and privacy-policy
 * screens. start builds the activity and waits for ApiConfig.appSettings; shown idles the main
 * looper so pending fragment transactions finish before the frame is read.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.reward.ui.SearchResultsFragment;
import app.reward.ui.DownloadsFragment;
import app.reward.ui.MainFragment;
import app.reward.ui.ProfileFragment;
import app.reward.ui.ReferenceCodeFragment;
import app.reward.ui.RewardPointFragment;
import app.reward.ui.SettingsFragment;
import app.reward.ui.VideoDetailFragment;
import app.service.ApiConfig;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardMainTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        // appSettings is static. Clearing it makes the wait in start pass only when this test's
        // settings arrive, not because an earlier test left them set.
        ApiConfig.appSettings = null;
    }

    private Dhruvaya_MainActivity start(Intent intent) {
        Dhruvaya_MainActivity main = Robolectric.buildActivity(Dhruvaya_MainActivity.class, intent).setup().get();
        assertTrue(StandIn.idleUntil(() -> ApiConfig.appSettings != null));
        return main;
    }

    private static Fragment shown(Dhruvaya_MainActivity main) {
        // Fragment commits are posted to the main looper, so without idling the frame could still
        // hold the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
    }

    @Test
    public void settingsLoadFillsTheDrawerAndShowsHome() {
        Dhruvaya_MainActivity main = start(new Intent());
        // The app name and the ad click interval of 5 come from the settings document the local
        // server returns.
        assertEquals("Video Rewards", main.appNameView.getText().toString());
        assertEquals(5, ApiConfig.adClickInterval);
        assertTrue(shown(main) instanceof MainFragment);
        assertEquals(4, main.bottomNav.getMenu().size());
        assertTrue(main.appConfig != null);
    }

    @Test
    public void paymentWithdrawLinkStaysOnThePointsTab() {
        Dhruvaya_MainActivity main = start(new Intent().putExtra("payment_withdraw", "true"));
        assertTrue(shown(main) instanceof RewardPointFragment);
    }

    @Test
    public void bottomBarSearchAndDrawerOpenTheirScreens() {
        Dhruvaya_MainActivity main = start(new Intent());
        main.bottomNav.setSelectedItemId(R.id.nav_profile);
        assertTrue(shown(main) instanceof ProfileFragment);
        // Choosing a bottom tab leaves every drawer item unchecked.
        for (int i = 0; i < main.navigationView.getMenu().size(); i++) {
            assertFalse(main.navigationView.getMenu().getItem(i).isChecked());
        }
        ((SearchView) main.searchItem.getActionView()).setQuery("drums", true);
        assertTrue(shown(main) instanceof SearchResultsFragment);
        assertEquals("search", shown(main).getTag());

        // Parallel arrays: each drawer item must show the fragment at the same index and become
        // the checked item.
        int[] items = {R.id.drawer_download, R.id.drawer_reference_code, R.id.drawer_settings};
        Class<?>[] screens = {DownloadsFragment.class, ReferenceCodeFragment.class, SettingsFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.onNavigationItemSelected(main.navigationView.getMenu().findItem(items[i]));
            assertEquals(screens[i], shown(main).getClass());
            assertTrue(main.navigationView.getMenu().findItem(items[i]).isChecked());
        }
        // Upload starts an activity instead of replacing the fragment.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.drawer_upload));
        assertEquals(Dhruvaya_UploadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        Dhruvaya_MainActivity main = start(new Intent());
        // The first press only arms the exit and leaves the screen open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // After 3 s the armed press has lapsed, so the next press arms it again instead of
        // exiting. The third press, with no time passed, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationDetailShowsTheVideoAndBackGoesToMain() {
        Dhruvaya_NotificationDetail detail = Robolectric.buildActivity(Dhruvaya_NotificationDetail.class,
                new Intent().putExtra("video_id", "3")).setup().get();
        // The detail screen adds a VideoDetailFragment under the tag notification and passes the
        // video_id extra on as its id argument.
        Fragment fragment = detail.getSupportFragmentManager().findFragmentByTag("notification");
        assertTrue(fragment instanceof VideoDetailFragment);
        assertEquals("3", fragment.getArguments().getString("id"));
        // Back from a notification opens the main screen rather than just closing the detail.
        detail.onBackPressed();
        assertEquals(Dhruvaya_MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyShowsTheSettingsText() {
        // The policy text comes from the loaded settings, so start runs first to set
        // ApiConfig.appSettings.
        start(new Intent());
        Dhruvaya_PrivacyPolice policy = Robolectric.buildActivity(Dhruvaya_PrivacyPolice.class).setup().get();
        assertEquals("Be kind.", ((TextView) policy.findViewById(R.id.textview_privacy_policy)).getText().toString().trim());
    }
}
