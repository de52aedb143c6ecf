/*
 * Robolectric tests for the reward points screens. Each test starts signed in, shows
 * RewardPointFragment in the main container with its payment_withdraw argument, and reads totals
 * and tabs through its fields and its child fragment manager. A claim opens
 * Dhruvaya_RewardPointClaim from the recorded intent and submits it, and the points screen then
 * shows the new total. The withdrawal and history screens must then list the request. The minimum
 * check uses a second user created with plain HTTP GET requests to StandIn.base().
 */
package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_RewardPointClaim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.service.ApiConfig;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardPointsTest {

    /** Opens the reward points screen as the bottom bar does. */
    private static RewardPointFragment showPoints(Dhruvaya_MainActivity main) {
        RewardPointFragment points = new RewardPointFragment();
        Bundle args = new Bundle();
        // The withdrawal test below passes true instead and then finds WithdrawalHistoryFragment
        // among the tabs.
        args.putString("payment_withdraw", "false");
        points.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, points, "point").commitNow();
        return points;
    }

    /** Opens the reward points screen and waits for the points. */
    private static RewardPointFragment openPoints(Dhruvaya_MainActivity main) {
        // appSettings is filled some time after the main activity starts, so the screen is shown
        // only once it is present.
        assertTrue(idle(() -> ApiConfig.appSettings != null));
        RewardPointFragment points = showPoints(main);
        // A non-null points value and a visible button together show that the points request has
        // been answered.
        assertTrue(idle(() -> points.points != null && points.button.getVisibility() == View.VISIBLE));
        return points;
    }

    @Test
    public void anEmptyPointsAnswerHidesTheClaimButton() {
        RewardPointFragment points = showPoints(RewardListsHost.start(true));
        // Calls the handler directly with an empty array, so there are no points to show and both
        // the claim button and the progress bar are hidden.
        new PointsResponseHandler(points).onSuccess(200, null, "{\"ANDROID_REWARDS_APP\":[]}".getBytes());
        assertEquals(View.GONE, points.button.getVisibility());
        assertEquals(View.GONE, points.progressBar.getVisibility());
    }

    private static <T extends Fragment> T tab(RewardPointFragment points, Class<T> type) {
        // Searches only this screen's child fragments and returns the first of the type, or null.
        for (Fragment f : points.childFragmentManager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void claimAboveTheMinimumLowersThePointsAndAddsAHistoryRow() {
        Dhruvaya_MainActivity main = RewardListsHost.start(true);
        RewardPointFragment points = openPoints(main);
        assertEquals("500", points.totalPoint.getText().toString());
        // The conversion text reads 100 points per 1 USD.
        assertEquals("100 Point = 1 USD", points.moneyText.getText().toString());
        assertTrue(idle(() -> tab(points, PointRecordsFragment.class) != null && tab(points, PointRecordsFragment.class).adapter != null));
        assertEquals(1, tab(points, PointRecordsFragment.class).adapter.getItemCount());

        // Clears earlier starts so that the next recorded activity is the one this click opens.
        shadowOf(main).clearNextStartedActivities();
        points.button.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Dhruvaya_RewardPointClaim.class.getName(), open.getComponent().getClassName());
        // The claim screen receives the current total as a string.
        assertEquals("500", open.getStringExtra("user_points"));
        Dhruvaya_RewardPointClaim claim = Robolectric.buildActivity(Dhruvaya_RewardPointClaim.class, open).setup().get();
        // An empty detail field blocks the submit and sets the please_enter_detail error.
        claim.submitButton.performClick();
        assertEquals(claim.getString(R.string.please_enter_detail), claim.detailField.getError().toString());

        claim.detailField.setText("Bank 1234");
        claim.submitButton.performClick();
        // The claim spends all 500 points, so the total drops to 0 once the request is answered.
        assertTrue(idle(() -> "0".equals(points.totalPoint.getText().toString())));
        assertEquals("Redeem request sent", ShadowToast.getTextOfLatestToast());
        assertTrue(claim.isFinishing());

        // The withdrawal tab lists the request as pending; tapping it shows the points it spent.
        RewardPointFragment after = new RewardPointFragment();
        Bundle args = new Bundle();
        args.putString("payment_withdraw", "true");
        after.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, after, "point").commitNow();
        assertTrue(idle(() -> tab(after, WithdrawalHistoryFragment.class) != null && tab(after, WithdrawalHistoryFragment.class).adapter != null));
        WithdrawalHistoryFragment list = tab(after, WithdrawalHistoryFragment.class);
        // One withdrawal row for the one request, bound by hand and labelled pending.
        assertEquals(1, list.adapter.getItemCount());
        View row = RewardListsHost.bind(list.adapter, 0).itemView;
        assertEquals(main.getString(R.string.pending), ((TextView) row.findViewById(R.id.textView_status_rm_adapter)).getText().toString());
        row.performClick();
        assertTrue(idle(() -> top(main, HistoryFragment.class) != null && top(main, HistoryFragment.class).adapter != null));
        // The history opened from that row lists a Video View entry as its first item.
        assertEquals("Video View", top(main, HistoryFragment.class).items.get(0).getType());
    }

    @Test
    public void claimBelowTheMinimumShowsTheMessage() throws IOException {
        Dhruvaya_MainActivity main = RewardListsHost.start(true);
        // A new user with one counted view: 2 points, the minimum is 100.
        get("api.php?user_register&name=Mia&email=mia@example.com&password=pw12&phone=1");
        get("api.php?single_video_view_count=1&single_user_id=3");
        // The session now points at user 3, so the screen loads that user's 2 points.
        main.getSharedPreferences("reward_session", Context.MODE_PRIVATE).edit().putString("user_id", "3").commit();
        RewardPointFragment points = openPoints(main);
        assertEquals("2", points.totalPoint.getText().toString());

        shadowOf(main).clearNextStartedActivities();
        points.button.performClick();
        // 2 is below the minimum of 100, so no activity starts and a toast names the minimum.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.minimum) + " 100 " + main.getString(R.string.point_require), ShadowToast.getTextOfLatestToast());
    }

    private static void get(String path) throws IOException {
        // Reads the body to the end and discards it, so the request completes before the test goes
        // on.
        try (InputStream in = new URL(StandIn.base() + path).openStream()) {
            while (in.read() >= 0) {
                // drain
            }
        }
    }
}
