package app.feed.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public ProfileRefreshListener(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh() {
        // Resets paging and re-allows loading more; no list is cleared before loadFirstPage.
        this.fragment.setPage(Integer.valueOf(0));
        this.fragment.setHasMore(true);
        this.fragment.loadFirstPage();
    }
}
