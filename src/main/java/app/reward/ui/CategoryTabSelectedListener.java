package app.reward.ui;

import android.support.design.widget.TabLayout;

/**
 * Installed by MainTabsResponseHandler once the tabs exist. Only onTabSelected acts; the other two
 * callbacks do nothing.
 */
public class CategoryTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MainTabsResponseHandler handler;

    public CategoryTabSelectedListener(MainTabsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Moves the pager to the tab position so the pager follows the tab selection.
        MainFragment.getViewPager(handler.fragment).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
