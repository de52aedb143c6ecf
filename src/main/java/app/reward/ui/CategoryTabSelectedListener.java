package app.reward.ui;

import android.support.design.widget.TabLayout;

/**
 * Installed by MainTabsResponseHandler once the tabs exist. Only c(...) acts; the other two
 * callbacks do nothing.
 */
public class CategoryTabSelectedListener implements TabLayout.c_2 {

    public final MainTabsResponseHandler fragment;

    public CategoryTabSelectedListener(MainTabsResponseHandler fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(TabLayout.f_2 tab) {

        // Moves the pager to tab.d so the pager follows the tab selection.
        MainFragment.getViewPager(this.fragment.fragment).setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

}
