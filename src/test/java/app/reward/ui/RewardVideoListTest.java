/*
 * Tests the home screen's lists. The home tabs are built one per category between Home and View
 * All, and the latest and popular rows are filled from the first page. The tests also cover the
 * popular list's scroll paging, the latest list's toolbar title, and the path from the drawer's
 * category grid into one category's videos. Each test starts signed out through RewardListsHost
 * and waits with idle until the needed adapter exists.
 */
package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoListTest {

    @Test
    public void homeShowsOneTabPerCategoryAndFillsItsRows() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        MainFragment main = RewardListsHost.main(activity);
        // Five tabs: Home at 0, a category tab at each middle position (Music at 2), and View All
        // last at 4.
        assertEquals(5, main.tabLayout.getTabCount());
        assertEquals("Home", main.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Music", main.tabLayout.getTabAt(2).getText().toString());
        assertEquals("View All", main.tabLayout.getTabAt(4).getText().toString());
        HomeFragment home = RewardListsHost.home(activity);
        // Both home rows show eight items from the first page.
        assertEquals(8, home.latestAdapter.getItemCount());
        assertEquals(8, home.popularAdapter.getItemCount());
        assertTrue(home.slider.getCurrentPosition() >= 0);
    }

    @Test
    public void popularListFillsAndPagesOnScroll() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        RewardListsHost.home(activity).popularButton.performClick();
        assertTrue(idle(() -> top(activity, CategoryFragment.class) != null && top(activity, CategoryFragment.class).adapter != null));
        CategoryFragment list = top(activity, CategoryFragment.class);
        assertEquals(5, list.items.size());
        // Scrolling to the last row lets the list's scroll listener ask for page 2.
        list.recyclerView.scrollToPosition(4);
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        // Paging grows the list from 5 to 8 items and moves page to 2.
        assertTrue(idle(() -> list.items.size() == 8 && list.page == 2));
        // After paging, every entry is a real item and no null row remains.
        for (VideoItem item : list.items) {
            assertTrue(item != null);
        }
    }

    @Test
    public void latestButtonListsTheLatestVideos() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        RewardListsHost.home(activity).latestButton.performClick();
        assertTrue(idle(() -> top(activity, LatestVideosFragment.class) != null && top(activity, LatestVideosFragment.class).adapter != null));
        assertEquals(8, top(activity, LatestVideosFragment.class).adapter.getItemCount());
        assertEquals("Latest Videos", activity.toolbar.getTitle().toString());
    }

    @Test
    public void categoryGridOpensThatCategorysVideos() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        MenuItem drawerCategory = activity.navigationView.getMenu().findItem(R.id.drawer_category);
        // Calls the drawer handler directly with the menu's category item, as if the drawer entry
        // had been tapped.
        activity.onNavigationItemSelected(drawerCategory);
        assertTrue(idle(() -> top(activity, CategoryGridFragment.class) != null && top(activity, CategoryGridFragment.class).adapter != null));
        CategoryGridFragment grid = top(activity, CategoryGridFragment.class);
        assertEquals(3, grid.categories.size());
        // Tapping the image of grid row 1 opens that category's videos, titled Music.
        RewardListsHost.bind(grid.adapter, 1).itemView.findViewById(R.id.imageView_category_adapter).performClick();
        assertTrue(idle(() -> top(activity, CategoryFragment.class) != null && top(activity, CategoryFragment.class).adapter != null));
        CategoryFragment list = top(activity, CategoryFragment.class);
        assertEquals("Music", list.categoryName);
        for (VideoItem item : list.items) {
            // Every row in the opened list carries "2" in its name field.
            assertEquals("2", item.name);
        }
    }
}
