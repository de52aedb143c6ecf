/*
 * Starts loading the next search page when the user scrolls near the end of
 * SearchResultsFragment's list. onLoadMore copies the item count and the last visible position
 * into the fragment. When no load is pending, it sets loading, adds a null placeholder row and
 * posts two runnables. InsertLoadingItemRunnable shows the placeholder. A second later,
 * RemoveLoadingItemRunnable takes it out and fetches the next page.
 */
package app.reward.ui;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import app.service.EndlessScrollListener;

/**
 * Infinite-scroll trigger for SearchResultsFragment. It shows a placeholder row, then requests the
 * next page.
 */
public class SearchResultsScrollListener extends EndlessScrollListener {

    public final SearchResultsFragment fragment;

    public SearchResultsScrollListener(SearchResultsFragment fragment, LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int i, int i1) {
        // The manager is read back from the recycler view, not from the one passed to the
        // constructor.
        LinearLayoutManager layoutManager = (LinearLayoutManager) SearchResultsFragment.getRecyclerView(fragment).getLayoutManager();
        SearchResultsFragment.setTotalItemCount(fragment, layoutManager.getItemCount());
        SearchResultsFragment.setLastVisibleItem(fragment, layoutManager.findLastVisibleItemPosition());
        // With visibleThreshold 1 and 20 rows, this fires once row 19 is visible (20 <= 19 + 1)
        // but not at row 18.
        if (!SearchResultsFragment.isLoading(fragment)
                && SearchResultsFragment.getTotalItemCount(fragment) <= (SearchResultsFragment.getLastVisibleItem(fragment)
                + SearchResultsFragment.getVisibleThreshold(fragment))) {
            // more data load start  here
            SearchResultsFragment.setLoading(fragment,true);
            // Adding null makes the list one longer, so a second scroll event before the request
            // ends would also see a larger count. The loading flag set just above is what blocks
            // that second request.
            SearchResultsFragment.getVideos(fragment).add(null);
            // Posted rather than notified directly, because RecyclerView rejects adapter
            // notifications made inside a scroll callback.
            SearchResultsFragment.getRecyclerView(fragment).post(new InsertLoadingItemRunnable(this));
            Log.d("progressbar_aaa", "a");
            Handler handler = new Handler();
            Runnable r = new RemoveLoadingItemRunnable(this);
            // The placeholder stays for about one second on this thread's looper. Then
            // RemoveLoadingItemRunnable removes it and loads the next page.
            handler.postDelayed(r, 1000);
        }

    }
}
