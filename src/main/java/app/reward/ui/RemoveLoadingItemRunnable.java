package app.reward.ui;

import android.util.Log;

public class RemoveLoadingItemRunnable implements Runnable {

    public final CategoryScrollListener scrollListener;

    public RemoveLoadingItemRunnable(CategoryScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        Log.d("progressbar_aaa", "b");

        // drop the loading placeholder, then request the next page
        CategoryFragment4.getVideos(scrollListener.fragment).remove(CategoryFragment4.getVideos(scrollListener.fragment).size() - 1);
        // After the removal, size() equals the index the placeholder held. For example, 11 rows
        // means the row at 10 is removed and position 10 is notified.
        CategoryFragment4.getAdapter(scrollListener.fragment).notifyItemRemoved(CategoryFragment4.getVideos(scrollListener.fragment).size());
        CategoryFragment4.getAdapter(scrollListener.fragment).notifyDataSetChanged();

        CategoryFragment4.setPage(scrollListener.fragment, CategoryFragment4.getPage(scrollListener.fragment) + 1);
        scrollListener.fragment.loadVideosIfOnline();
        // Loading is cleared only after the next page request is issued. A later empty or
        // unparseable page sets it back to true.
        CategoryFragment4.setLoading(scrollListener.fragment, false);
    }
}
