/*
 * Drives infinite scrolling on the home tab. Each downward scroll records the layout manager's
 * counts in HomeFragment. When the end is reached while hasMore is set, it shows the load-more
 * layout and fetches the current page of posts in "created" order.
 */
package app.feed.ui;

import android.support.v7.widget.RecyclerView;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // End-of-list check: first visible position plus visible count reaching the total, e.g. 15
        // + 5 >= 20, requests the next page of "created" posts.
        if (dy > 0) {
            // These three values are refreshed on every downward scroll, even when no request
            // follows.
            HomeFragment.setVisibleItemCount(this.fragment, HomeFragment.getLayoutManager(this.fragment).getChildCount());
            HomeFragment.setTotalItemCount(this.fragment, HomeFragment.getLayoutManager(this.fragment).getItemCount());
            HomeFragment.setFirstVisiblePosition(this.fragment, HomeFragment.getLayoutManager(this.fragment).findFirstVisibleItemPosition());
            if (HomeFragment.isHasMore(this.fragment) && HomeFragment.getFirstVisiblePosition(this.fragment) + HomeFragment.getVisibleItemCount(this.fragment) >= HomeFragment.getTotalItemCount(this.fragment)) {
                // hasMore is cleared first so repeated scroll events send no duplicate request
                // while this page loads; HomeLoadMoreCallback answers it.
                HomeFragment.setHasMore(this.fragment, false);
                HomeFragment homeFragment = this.fragment;
                // The literal 0 equals View.VISIBLE.
                homeFragment.loadMoreLayout.setVisibility(0);
                // The request uses homeFragment.page as it stands; this listener does not advance
                // it, and the language field filters the posts.
                ApiClient.getClient().create(ApiService.class).getPosts(homeFragment.page, "created", homeFragment.language).enqueue(new HomeLoadMoreCallback(homeFragment));
            }
        }
    }
}
