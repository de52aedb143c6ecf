/*
 * Robolectric tests for the status feed screens. Each test calls FeedHost.fresh, passing true only
 * for the signed-in case, then shows a fragment and polls idle until its asynchronous load
 * appears. The fragments expose their lists and views as fields, so the assertions read rows
 * directly: the home list starts with rows whose columns are 0 and 1, and posts follow. Favourites
 * and downloads are read back through new FavoriteStorage and DownloadStorage instances, so they
 * must outlast the fragment that wrote them.
 */
package app.feed.ui;

import static app.feed.ui.FeedHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.category.ui.PostAdapter;
import app.category.ui.PeekDialogClickListener;
import app.main.core.model.Post;
import app.main.core.storage.DownloadStorage;
import app.main.core.storage.FavoriteStorage;

@RunWith(RobolectricTestRunner.class)
public class StatusFeedTest {

    @Test
    public void homeShowsTheCategoryStripAndTheNewestPosts() throws Exception {
        FeedHost.fresh(false);
        HomeFragment home = FeedHost.show(new HomeFragment());
        // Waits for more than two rows (the two leading rows plus at least one post) and for the
        // list to be shown, because the load finishes asynchronously.
        assertTrue(idle(() -> home.items.size() > 2 && home.recyclerView.getVisibility() == View.VISIBLE));
        assertEquals(3, home.sections.size());
        assertEquals(0, home.items.get(0).columns);
        assertEquals(1, home.items.get(1).columns);
        // Posts run newest first, so the first post's id is larger than the one after it.
        assertTrue(home.items.get(2).postId > home.items.get(3).postId);
        // Only the first page has been loaded, so page stands at 1.
        assertEquals(Integer.valueOf(1), home.page);
    }

    @Test
    public void popularIsOrderedByDownloadsAndAnEarlyVisibilityHintIsIgnored() throws Exception {
        FeedHost.fresh(false);
        PopularFragment popular = new PopularFragment();
        // The hint arrives before the fragment is shown; the load must still happen once it is on
        // screen.
        popular.setUserVisibleHint(true);
        FeedHost.show(popular);
        assertTrue(idle(() -> popular.loaded));
        assertEquals(0, popular.items.get(0).columns);
        // Starts at 2 so that comparisons begin at item 1, leaving out the leading row at index 0.
        // Equal counts are allowed.
        for (int i = 2; i < popular.items.size(); i++) {
            assertTrue(popular.items.get(i - 1).downloadCount >= popular.items.get(i).downloadCount);
        }
    }

    @Test
    public void followingShowsThePostsOfFollowedUsersWhenSignedIn() throws Exception {
        FeedHost.fresh(true);
        FollowFragment follow = FeedHost.show(new FollowFragment());
        assertTrue(idle(() -> follow.loaded));
        // When signed in, loginLayout is the visible panel.
        assertEquals(View.VISIBLE, follow.loginLayout.getVisibility());
        assertTrue(follow.items.size() > 1);
        // Row 0 is skipped, and every later row must belong to user 2.
        for (Post post : follow.items.subList(1, follow.items.size())) {
            assertEquals(Integer.valueOf(2), post.userId);
        }
    }

    @Test
    public void followingShowsTheSignInPanelWhenSignedOut() throws Exception {
        FeedHost.fresh(false);
        FollowFragment follow = FeedHost.show(new FollowFragment());
        assertEquals(View.VISIBLE, follow.meLayout.getVisibility());
        assertEquals(View.GONE, follow.loginLayout.getVisibility());
    }

    @Test
    public void aFavouriteSurvivesIntoANewFavouritesScreenAndCanBeRemoved() throws Exception {
        FeedHost.fresh(false);
        PostDetailFragment post = FeedHost.openPost(1);
        post.favouriteButton.performClick();
        FavoritesFragment favorites = FeedHost.show(new FavoritesFragment());
        // Two rows: a leading row at index 0 and the single favourite at index 1.
        assertEquals(2, favorites.items.size());
        assertEquals(Integer.valueOf(1), favorites.items.get(1).postId);

        // A second click on the same button removes the favourite, so a new screen finds nothing
        // and shows emptyView.
        post.favouriteButton.performClick();
        FavoritesFragment again = FeedHost.show(new FavoritesFragment());
        assertEquals(View.VISIBLE, again.emptyView.getVisibility());
    }

    @Test
    public void aFeedRowSharesItsDownloadedFileAndItsPeekDialogFavouritesIt() throws Exception {
        FeedHost.fresh(false);
        HomeFragment home = FeedHost.show(new HomeFragment());
        assertTrue(idle(() -> home.items.size() > 2));
        Post post = home.items.get(2);
        int downloads = post.downloadCount;
        // Creates and binds the holder by hand for position 2, also passing 2 as the view type,
        // instead of waiting for the RecyclerView to lay it out.
        PostAdapter.PostHolder row = (PostAdapter.PostHolder) home.adapter.onCreateViewHolder(home.recyclerView, 2);
        home.adapter.onBindViewHolder(row, 2);

        PostAdapter.PostHolder.getShareAllButton(row).performClick();
        // Sharing counts as a download, so the count rises by exactly one once the asynchronous
        // work ends; the chooser intent and a DownloadStorage entry must follow.
        assertTrue(idle(() -> post.downloadCount == downloads + 1));
        Intent chooser = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(post.postId, new DownloadStorage(home.getActivity()).loadDownloads().get(0).postId);

        // A plain View carrying the favourite button's id, passed with position 2, takes the place
        // of a tap in the peek dialog.
        View fav = new View(home.getActivity());
        fav.setId(R.id.like_button_fav_image_dialog);
        new PeekDialogClickListener(home.adapter, home.getActivity(), home.items).onClick(fav, 2);
        assertEquals(post.postId, new FavoriteStorage(home.getActivity()).loadFavorites().get(0).postId);
    }

    @Test
    public void countsAreShortenedWithAUnit() {
        // Below 1000 the number is unchanged; 1500 gives one decimal with k, a whole 2000 drops
        // the .0, and 2,500,000 uses M.
        assertEquals("999", PostDetailFragment.formatCount(999));
        assertEquals("1.5k", PostDetailFragment.formatCount(1500));
        assertEquals("2k", PostDetailFragment.formatCount(2000));
        assertEquals("2.5M", PostDetailFragment.formatCount(2_500_000));
    }
}
