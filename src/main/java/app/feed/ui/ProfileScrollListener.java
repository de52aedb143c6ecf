package app.feed.ui;

import android.support.v7.widget.RecyclerView;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

public class ProfileScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;

    public ProfileScrollListener(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // End-of-list check: first visible position plus visible count reaching the total, e.g. 15
        // + 5 >= 20, requests the next page of "created" posts.
        if (dy > 0) {
            this.fragment.setVisibleItemCount(this.fragment.getLayoutManager().getChildCount());
            this.fragment.setTotalItemCount(this.fragment.getLayoutManager().getItemCount());
            this.fragment.setFirstVisiblePosition(this.fragment.getLayoutManager().findFirstVisibleItemPosition());
            if (this.fragment.isHasMore() && this.fragment.getFirstVisiblePosition() + this.fragment.getVisibleItemCount() >= this.fragment.getTotalItemCount()) {
                // hasMore is cleared first so repeated scroll events send no duplicate request
                // while this page loads; HomePageCallback answers it.
                this.fragment.setHasMore(false);
                HomeFragment homeFragment = this.fragment;
                homeFragment.loadMoreLayout.setVisibility(0);
                ApiClient.getInstance().create(ApiService.class).getPosts(homeFragment.page, "created", homeFragment.language).a(new HomePageCallback(homeFragment));
            }
        }
    }
}
