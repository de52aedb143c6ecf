/*
 * Drives paging of the FollowFragment list. On each downward scroll it copies the layout manager's
 * child count, item count and first visible position into the fragment, then asks for the next
 * page when the end is in view.
 */
package app.feed.ui;

import android.support.v7.widget.RecyclerView;

public class FollowEndlessScrollListener extends RecyclerView.OnScrollListener {

	public final FollowFragment fragment;

	public FollowEndlessScrollListener(FollowFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		// Only downward scrolls are checked.
		if (dy > 0) {
			// The counts are stored even when hasMore is false, so the fragment always holds the
			// values from the latest downward scroll.
			fragment.setVisibleItemCount(fragment.getLayoutManager().getChildCount());
			fragment.setTotalItemCount(fragment.getLayoutManager().getItemCount());
			fragment.setFirstVisibleItem(fragment.getLayoutManager().findFirstVisibleItemPosition());

			if (fragment.isHasMore()) {
				// More items load once the last one is in view. For example, first visible 15 plus
				// 5 visible children reaches a total of 20.
				if ((fragment.getVisibleItemCount() + fragment.getFirstVisibleItem()) >= fragment.getTotalItemCount()) {
					// hasMore is cleared before loadMore runs, so neither scroll listener starts a
					// second request for the page until FollowPageCallback sets it back.
					fragment.setHasMore(false);
					fragment.loadMore();
				}
			}
		}
	}

}
