/*
 * Tests the video detail screen, opened as a tap on the first home latest row would open it. The
 * tests check what the screen shows, its related and search lists, view counting, and sharing.
 * Likes travel three ways: the visible count, the shared static lists in ApiConfig, and the local
 * FavoritesDatabase row, and the tests read all three. A guest's like is redirected to login and
 * changes nothing. Because ApiConfig and AppConfig hold static state, several tests set those
 * fields directly and check which list a like touches.
 */
package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import org.robolectric.fakes.RoboMenuItem;

import app.database.FavoritesDatabase;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.ui.adapter.HomeItemClickListener;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoDetailTest {

    /** Opens the detail screen from the first row of the home latest list, as a tap does. */
    private static VideoDetailFragment openFromHome(Dhruvaya_MainActivity activity) {
        // Calls the same listener a home row tap fires, for position 0, instead of building and
        // clicking the row's view.
        new HomeItemClickListener(RewardListsHost.home(activity).latestAdapter, 0).onClick(null);
        // The detail fragment fills in over several steps. The wait holds until its views exist,
        // it holds exactly one video, and the related adapter is set.
        assertTrue(idle(() -> top(activity, VideoDetailFragment.class) != null && top(activity, VideoDetailFragment.class).likeButton != null
                && top(activity, VideoDetailFragment.class).videos.size() == 1 && top(activity, VideoDetailFragment.class).relatedAdapter != null));
        return top(activity, VideoDetailFragment.class);
    }

    /** The like count and state the detail screen keeps for a video in the local database. */
    private static String storedLike(Dhruvaya_MainActivity activity, String videoId) {
        // Reads the stored likes and liked columns for one id. The cursor is closed by
        // try-with-resources.
        try (Cursor row = new FavoritesDatabase(activity).getReadableDatabase().rawQuery("SELECT likes, liked FROM videos WHERE id=?", new String[]{videoId})) {
            // Joins the two columns, e.g. "6/true". It returns null when the video has no stored
            // row.
            return row.moveToFirst() ? row.getString(0) + "/" + row.getString(1) : null;
        }
    }

    @Test
    public void detailShowsTheVideoAndItsRelatedList() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        String firstId = RewardListsHost.home(activity).latestVideos.get(0).videoId;
        // The detail screen shows the id of the tapped home row, so no other row was opened.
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
        // The shared userVideos entry keeps the like count in its thumbnail field. After one like
        // it reads likes + 1.
        assertEquals(String.valueOf(likes + 1), ApiConfig.userVideos.get(0).thumbnail);
        // The home latest row and the shared entry compare equal, so the like is reflected on the
        // home list as well.
        assertEquals(RewardListsHost.home(activity).latestVideos.get(0), ApiConfig.userVideos.get(0));
        assertEquals((likes + 1) + "/true", storedLike(activity, detail.videoId));
        detail.likeButton.performClick();
        assertTrue(idle(() -> detail.likeText.getText().toString().equals(String.valueOf(likes))));
        // The liked flag is kept in categoryName and reads "false" after the second tap.
        assertEquals("false", ApiConfig.userVideos.get(0).categoryName);
        // The database row tracks both directions: it holds (likes + 1)/true after liking and
        // likes/false after unliking.
        assertEquals(likes + "/false", storedLike(activity, detail.videoId));
    }

    @Test
    public void relatedButtonListsTheRelatedVideosWithSearchAndUpload() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        int related = detail.relatedVideos.size();
        // latestButton on the detail screen opens the related list, whose size must match the
        // related videos already loaded.
        detail.latestButton.performClick();
        assertTrue(idle(() -> top(activity, RelatedVideosFragment.class) != null && top(activity, RelatedVideosFragment.class).adapter != null));
        RelatedVideosFragment list = top(activity, RelatedVideosFragment.class);
        assertEquals(related, list.adapter.getItemCount());
        // The upload menu item is sent straight to onOptionsItemSelected and starts
        // Dhruvaya_UploadActivity.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.ic_upload_related));
        assertEquals(Dhruvaya_UploadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        new SearchQueryListener(list).onQueryTextSubmit("goal");
        // Waiting for page 2 means the first page of results has arrived and the next page has
        // been requested.
        assertTrue(idle(() -> top(activity, SearchResultsFragment.class) != null && top(activity, SearchResultsFragment.class).page == 2));
        assertEquals("Goal of the week", top(activity, SearchResultsFragment.class).videos.get(0).description);
    }

    @Test
    public void aGuestsLikeOpensTheLoginScreen() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        String likes = detail.likeText.getText().toString();
        detail.likeButton.performClick();
        assertEquals(Dhruvaya_Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConfig.loginRequested);
        // The count label is unchanged, so a guest's tap does not apply the like locally.
        assertEquals(likes, detail.likeText.getText().toString());
    }

    @Test
    public void aLikeOnASearchResultUpdatesThatResult() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(true);
        new DetailSearchQueryListener(openFromHome(activity)).onQueryTextSubmit("dog");
        assertTrue(idle(() -> top(activity, SearchResultsFragment.class) != null && top(activity, SearchResultsFragment.class).page == 2));
        // Opens the detail screen for result 0, as tapping that search result would.
        new OpenDetailListener(top(activity, SearchResultsFragment.class)).onResult(0, "dog", "");
        assertTrue(idle(() -> top(activity, VideoDetailFragment.class) != null && top(activity, VideoDetailFragment.class).relatedAdapter != null));
        // In this flow the like count lives in the thumbnail field of ApiConfig.latestVideos. The
        // like must change that list rather than only the home one.
        int likes = Integer.parseInt(ApiConfig.latestVideos.get(0).thumbnail);
        top(activity, VideoDetailFragment.class).likeButton.performClick();
        assertTrue(idle(() -> String.valueOf(likes + 1).equals(ApiConfig.latestVideos.get(0).thumbnail)));
    }

    @Test
    public void aLikeFromAHomeRowLeavesEarlierSearchResultsAlone() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(true);
        VideoDetailFragment detail = openFromHome(activity);
        // Marks the latest list as open and replaces its contents with one entry whose count is 7
        // and whose flag is false.
        AppConfig.latestListOpen = true;
        ApiConfig.latestVideos = new ArrayList<>(Collections.singletonList(new VideoItem("2", "1", "Dog surprise", "", "", "", "", "9", "7", "Funny", "false")));
        detail.likeButton.performClick();
        assertTrue(idle(() -> "true".equals(ApiConfig.userVideos.get(0).categoryName)));
        // A like started from a home row updates userVideos only. The entry that was put in the
        // latest list keeps its 7 and false.
        assertEquals("7", ApiConfig.latestVideos.get(0).thumbnail);
        assertEquals("false", ApiConfig.latestVideos.get(0).categoryName);
        detail.likeButton.performClick();
        assertTrue(idle(() -> "false".equals(ApiConfig.userVideos.get(0).categoryName)));
        assertEquals("7", ApiConfig.latestVideos.get(0).thumbnail);
    }

    @Test
    public void playCountsAViewForASignedInUser() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(true);
        VideoDetailFragment detail = openFromHome(activity);
        // Before play, the item's likes field holds the view count that the screen raises by one.
        int views = Integer.parseInt(detail.videos.get(0).likes);
        detail.playButton.performClick();
        assertTrue(idle(() -> detail.viewCountText.getText().toString().equals(String.valueOf(views + 1))));
        assertEquals(View.VISIBLE, detail.playerView.getVisibility());
        // The player is shown at once. The loading bar is hidden only after the player is ready,
        // so this check waits.
        assertTrue(idle(() -> detail.playerLoadingBar.getVisibility() == View.GONE));
    }

    @Test
    public void shareToAMissingAppShowsTheMessage() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        // No package for the share target is installed here, so the click ends with the toast and
        // no intent.
        detail.whatsappButton.performClick();
        assertEquals("Please install WhatsApp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppGetsTheDownloadedFileAndNothingAfterAFailedDownload() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // installPackage registers the package with the shadow package manager, so the share click
        // finds the app installed.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        VideoDetailFragment detail = openFromHome(activity);
        String media = detail.videos.get(0).length;
        // Clears any activities started earlier, so the null check below refers only to the share.
        shadowOf(activity).clearNextStartedActivities();
        // The length field holds the media address. The suffix makes the download fail, and the
        // toast must appear with no share intent started.
        detail.videos.get(0).length = media + "-gone";
        detail.whatsappButton.performClick();
        assertTrue(idle(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());

        detail.videos.get(0).length = media;
        detail.whatsappButton.performClick();
        assertTrue(idle(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // After a successful download, EXTRA_STREAM is a file uri that points to a non-empty local
        // copy.
        Uri stream = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void aSearchBeforeTheVideoLoadsSendsThePhraseWhole() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        // The fragment is built by hand with an id and a type and never waits for its video, so
        // the search runs before the video has loaded.
        VideoDetailFragment detail = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", "2");
        args.putString("type", activity.getString(R.string.latest_videos));
        detail.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.framelayout_main, detail).commitNow();
        new DetailSearchQueryListener(detail).onQueryTextSubmit("dog & cat");
        // The search screen is found by AppConfig.searchTag. It finishes loading and then shows
        // its empty text for the phrase containing "&".
        assertTrue(idle(() -> activity.getSupportFragmentManager().findFragmentByTag(AppConfig.searchTag) instanceof SearchResultsFragment
                && top(activity, SearchResultsFragment.class).progressBar.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, top(activity, SearchResultsFragment.class).emptyText.getVisibility());
    }

    @Test
    public void searchFromTheDetailMenuListsMatches() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        VideoDetailFragment detail = openFromHome(activity);
        new DetailSearchQueryListener(detail).onQueryTextSubmit("dog");
        assertTrue(idle(() -> top(activity, SearchResultsFragment.class) != null && top(activity, SearchResultsFragment.class).adapter != null));
        SearchResultsFragment search = top(activity, SearchResultsFragment.class);
        assertEquals("dog", search.searchTerm);
        // The scroll listener asks for page 2 with a loading row; that page is empty.
        assertTrue(idle(() -> search.page == 2 && search.videos.size() == 1 && search.loading));
        // The first page held one match, and the empty second page leaves it as the only row.
        assertEquals("Dog surprise", search.videos.get(0).description);
    }
}
