package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.service.ApiConfig;
import app.ui.adapter.HomeItemClickListener;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoDetailTest {

    /** Opens the detail screen from the first row of the home latest list, as a tap does. */
    private static VideoDetailFragment openFromHome(Dhruvaya_MainActivity activity) {
        new HomeItemClickListener(RewardListsHost.home(activity).latestAdapter, 0).onClick(null);
        assertTrue(idle(() -> top(activity, VideoDetailFragment.class) != null && top(activity, VideoDetailFragment.class).likeButton != null
                && top(activity, VideoDetailFragment.class).videos.size() == 1 && top(activity, VideoDetailFragment.class).relatedAdapter != null));
        return top(activity, VideoDetailFragment.class);
    }

    @Test
    public void detailShowsTheVideoAndItsRelatedList() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        String firstId = RewardListsHost.home(activity).latestVideos.get(0).videoId;
        assertEquals(firstId, detail.videos.get(0).videoId);
        assertEquals(detail.videos.get(0).description, detail.titleText.getText().toString());
        assertTrue(detail.relatedAdapter.getItemCount() > 0);
    }

    @Test
    public void likeThenUnlikeChangesTheCountBothWaysAndTheHomeRow() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(true);
        VideoDetailFragment detail = openFromHome(activity);
        int likes = Integer.parseInt(detail.likeText.getText().toString());
        detail.likeButton.performClick();
        assertTrue(idle(() -> detail.likeText.getText().toString().equals(String.valueOf(likes + 1))));
        assertEquals(String.valueOf(likes + 1), ApiConfig.userVideos.get(0).thumbnail);
        assertEquals(RewardListsHost.home(activity).latestVideos.get(0), ApiConfig.userVideos.get(0));
        detail.likeButton.performClick();
        assertTrue(idle(() -> detail.likeText.getText().toString().equals(String.valueOf(likes))));
        assertEquals("false", ApiConfig.userVideos.get(0).categoryName);
    }

    @Test
    public void playCountsAViewForASignedInUser() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(true);
        VideoDetailFragment detail = openFromHome(activity);
        int views = Integer.parseInt(detail.videos.get(0).likes);
        detail.playButton.performClick();
        assertTrue(idle(() -> detail.viewCountText.getText().toString().equals(String.valueOf(views + 1))));
        assertEquals(View.VISIBLE, detail.playerView.getVisibility());
        assertTrue(idle(() -> detail.playerLoadingBar.getVisibility() == View.GONE));
    }

    @Test
    public void shareToAMissingAppShowsTheMessage() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        detail.whatsappButton.performClick();
        assertEquals("Please install WhatsApp", ShadowToast.getTextOfLatestToast());
        detail.twitterButton.performClick();
        assertEquals("Please install Twitter", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFromTheDetailMenuListsMatches() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        new SearchQueryListener2(detail).onQueryTextSubmit("dog");
        assertTrue(idle(() -> top(activity, CategoryFragment4.class) != null && top(activity, CategoryFragment4.class).adapter != null));
        CategoryFragment4 search = top(activity, CategoryFragment4.class);
        assertEquals("dog", search.searchTerm);
        // The scroll listener asks for page 2 with a loading row; that page is empty.
        assertTrue(idle(() -> search.page == 2 && search.videos.size() == 1 && search.loading));
        assertEquals("Dog surprise", search.videos.get(0).description);
    }
}
