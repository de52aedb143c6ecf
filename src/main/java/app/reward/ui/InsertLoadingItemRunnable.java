package app.reward.ui;

public class InsertLoadingItemRunnable implements Runnable {

    public final SearchResultsScrollListener scrollListener;

    public InsertLoadingItemRunnable(SearchResultsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // Runs after SearchResultsScrollListener has appended the null placeholder, so the last
        // index is the placeholder's row.
        SearchResultsFragment.getAdapter(scrollListener.fragment).notifyItemInserted(SearchResultsFragment.getVideos(scrollListener.fragment).size() - 1);
    }
}
