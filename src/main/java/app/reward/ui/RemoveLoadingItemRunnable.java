/*
 * Finishes one load-more step. It removes the null placeholder row added by
 * InsertLoadingItemRunnable, then advances the page and requests it.
 */
package app.reward.ui;

import android.util.Log;

public class RemoveLoadingItemRunnable implements Runnable {

    public final SearchResultsScrollListener scrollListener;

    public RemoveLoadingItemRunnable(SearchResultsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        Log.d("progressbar_aaa", "b");

        // drop the loading placeholder, then request the next page
        SearchResultsFragment.getVideos(scrollListener.fragment).remove(SearchResultsFragment.getVideos(scrollListener.fragment).size() - 1);
        // After the removal, the size equals the removed row's index: with 11 rows, index 10 is
        // removed and row 10 is reported.
        SearchResultsFragment.getAdapter(scrollListener.fragment).notifyItemRemoved(SearchResultsFragment.getVideos(scrollListener.fragment).size());
        SearchResultsFragment.getAdapter(scrollListener.fragment).notifyDataSetChanged();

        SearchResultsFragment.setPage(scrollListener.fragment, SearchResultsFragment.getPage(scrollListener.fragment) + 1);
        scrollListener.fragment.loadVideosIfOnline();
        // Cleared last, after the next request has been sent.
        SearchResultsFragment.setLoading(scrollListener.fragment, false);
    }
}
