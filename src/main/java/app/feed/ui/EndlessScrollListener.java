package app.feed.ui;

import android.support.v7.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

	public final FollowFragment fragment;

	public EndlessScrollListener(FollowFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		// Only downward scrolls are checked.
		if (dy > 0) {
			FollowFragment.setVisibleItemCount(fragment, FollowFragment.getLayoutManager(fragment).getChildCount());
			FollowFragment.setTotalItemCount(fragment, FollowFragment.getLayoutManager(fragment).getItemCount());
			FollowFragment.setFirstVisibleItem(fragment, FollowFragment.getLayoutManager(fragment).findFirstVisibleItemPosition());

			if (FollowFragment.isHasMore(fragment)) {
				// More items load once the last one is in view. For example, first visible 15 plus
				// 5 visible children reaches a total of 20.
				if ((FollowFragment.getVisibleItemCount(fragment) + FollowFragment.getFirstVisibleItem(fragment)) >= FollowFragment.getTotalItemCount(fragment)) {
					// The loaded flag is cleared before loadMore runs.
					FollowFragment.setLoaded(fragment, false);
					FollowFragment.loadMore(fragment);
				}
			}
		}
	}

}
