/*
 * Robolectric tests for the favourites list of the rewards app. A heart tap on a bound home row
 * stores a favourite. The favourites tab is then opened from the bottom bar, and its adapter count
 * and the static ApiConfig.videoList are checked. Tapping a favourites row through
 * SubCategoryRowClickListener opens VideoDetailFragment for that video.
 */
package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.service.ApiConfig;
import app.ui.adapter.SubCategoryRowClickListener;

@RunWith(RobolectricTestRunner.class)
public class RewardFavouritesTest {

    /**
     * Selects home first so that choosing favourite is always a change of selection. It then waits
     * until a FavoritesFragment with its emptyView is present.
     */
    private static FavoritesFragment openFavourites(Dhruvaya_MainActivity activity) {
        activity.bottomNav.setSelectedItemId(R.id.nav_home);
        activity.bottomNav.setSelectedItemId(R.id.favourite);
        assertTrue(idle(() -> top(activity, FavoritesFragment.class) != null && top(activity, FavoritesFragment.class).emptyView != null));
        return top(activity, FavoritesFragment.class);
    }

    @Test
    public void heartAddsAFavouriteThatAnotherScreenListsAndOpens() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        HomeFragment home = RewardListsHost.home(activity);
        // The id is read before the tap so the favourite can be matched later.
        String id = home.latestVideos.get(2).videoId;
        RewardListsHost.bind(home.latestAdapter, 2).itemView.findViewById(R.id.imageView_favourite_home_adapter).performClick();

        FavoritesFragment favourites = openFavourites(activity);
        assertEquals(1, favourites.favouritesAdapter.getItemCount());
        // The first entry of the static ApiConfig.videoList is the video that was hearted.
        assertEquals(id, ApiConfig.videoList.get(0).videoId);
        new SubCategoryRowClickListener(favourites.favouritesAdapter, 0).onClick(null);
        assertTrue(idle(() -> top(activity, VideoDetailFragment.class) != null && top(activity, VideoDetailFragment.class).videos != null
                && top(activity, VideoDetailFragment.class).videos.size() == 1));
        assertEquals(id, top(activity, VideoDetailFragment.class).videos.get(0).videoId);
    }

    @Test
    public void heartOnAFavouriteRemovesItForTheNextScreen() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        HomeFragment home = RewardListsHost.home(activity);
        RewardListsHost.bind(home.popularAdapter, 0).itemView.findViewById(R.id.imageView_favourite_home_adapter).performClick();
        FavoritesFragment favourites = openFavourites(activity);
        assertEquals(1, favourites.favouritesAdapter.getItemCount());
        // An effectively final copy for the lambdas, because favourites is assigned again below.
        FavoritesFragment listed = favourites;
        assertTrue(idle(() -> listed.recyclerView.getChildCount() == 1));

        // The heart on a favourites row removes that favourite.
        RewardListsHost.bind(favourites.favouritesAdapter, 0).itemView.findViewById(R.id.imageView_favourite_sub_category_adapter).performClick();
        // Opening it and coming back refreshes this list, and the removed row goes.
        new SubCategoryRowClickListener(favourites.favouritesAdapter, 0).onClick(null);
        assertTrue(idle(() -> top(activity, VideoDetailFragment.class) != null));
        activity.onBackPressed();
        // Back pops the detail screen, and the earlier list now shows no rows.
        assertTrue(idle(() -> top(activity, VideoDetailFragment.class) == null && listed.recyclerView.getChildCount() == 0));
        favourites = openFavourites(activity);
        // A new favourites screen finds the list empty and shows emptyView.
        assertEquals(0, ApiConfig.videoList.size());
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
    }
}
