/*
 * Runs paging for the upload list when the base scroll listener reports that the end is reached.
 */
package app.reward.ui;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

public class UploadScrollListener extends app.service.EndlessScrollListener {
	public final MyUploadFragment owner;

	public UploadScrollListener(MyUploadFragment owner, LinearLayoutManager layoutManager) {
		super(layoutManager);
		this.owner = owner;
	}

	@Override
	public void onLoadMore(int page, int totalItemsCount) {
		// The page and count arguments are ignored; the fragment keeps its own page. Otherwise,
		// after one second, the next page is loaded on the calling thread's looper.
		if (MyUploadFragment.isLoading(owner))
			MyUploadFragment.getAdapter(owner).hideLoading();
		else
			new Handler().postDelayed(new LoadMoreRunnable(this), 1000L);
	}
}
