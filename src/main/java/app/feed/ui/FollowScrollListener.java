/*
 * Starts the next page request when a downward scroll brings the last item into view.
 */
package app.feed.ui;

import android.support.v7.widget.RecyclerView;

public class FollowScrollListener extends RecyclerView.OnScrollListener {
    public final FollowFragment fragment;

    public FollowScrollListener(FollowFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and zero scrolls skip the check.
        if (dy > 0) {
            this.fragment.setVisibleItemCount(this.fragment.getLayoutManager().getChildCount());
            this.fragment.setTotalItemCount(this.fragment.getLayoutManager().getItemCount());
            this.fragment.setFirstVisibleItem(this.fragment.getLayoutManager().findFirstVisibleItemPosition());
            // For example, first visible 8, 3 visible and 11 total gives 8 + 3 >= 11, so loading
            // starts; hasMore is cleared first so later scroll events do not request the same page
            // again.
            if (this.fragment.isHasMore() && this.fragment.getVisibleItemCount() + this.fragment.getFirstVisibleItem() >= this.fragment.getTotalItemCount()) {
                this.fragment.setHasMore(false);
                this.fragment.loadMore();
            }
        }
    }
}
