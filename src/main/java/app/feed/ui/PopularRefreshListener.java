/*
 * Swipe-to-refresh handler that resets page to 0 and hasMore to true, then reloads the first page.
 */
package app.feed.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public class PopularRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PopularFragment fragment;
    public PopularRefreshListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Reload first page
        PopularFragment.setPage(fragment, 0);
        // Restoring hasMore lets scrolling fetch again after an earlier empty or failed page.
        PopularFragment.setHasMore(fragment, true);
        fragment.loadFirstPage();
    }
}
