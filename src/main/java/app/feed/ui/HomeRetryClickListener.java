/*
 * Wires the home tab's retry control to the same restart that HomeRefreshListener performs.
 */
package app.feed.ui;

import android.view.View;

public class HomeRetryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeRetryClickListener(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Same reset as pull-to-refresh on this tab: page zero, paging allowed, then
        // loadFirstPage.
        HomeFragment.setPage(this.fragment, Integer.valueOf(0));
        HomeFragment.setHasMore(this.fragment, true);
        // As on the refresh path, no list is cleared before loading.
        this.fragment.loadFirstPage();
    }
}
