/*
 * On pull-to-refresh, resets paging to page 0, turns endless scrolling back on and empties the
 * list before the first page is loaded again.
 */
package app.feed.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public class FollowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FollowFragment fragment;

    public FollowRefreshListener(FollowFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh() {
        this.fragment.setPage(Integer.valueOf(0));
        this.fragment.setHasMore(true);
        this.fragment.getItems().clear();
        this.fragment.reload();
    }
}
