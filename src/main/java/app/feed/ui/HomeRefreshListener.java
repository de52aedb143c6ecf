/*
 * Handles pull-to-refresh on the home tab by restarting at page zero with paging enabled, then
 * reloading through HomeFragment.loadFirstPage.
 */
package app.feed.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh() {
        // Resets paging and re-allows loading more; no list is cleared before loadFirstPage.
        HomeFragment.setPage(this.fragment, Integer.valueOf(0));
        // HomeScrollListener clears hasMore when it requests a page; setting it again here lets
        // scrolling request further pages.
        HomeFragment.setHasMore(this.fragment, true);
        this.fragment.loadFirstPage();
    }
}
