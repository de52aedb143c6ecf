package app.reward.ui;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import app.service.EndlessScrollListener;

/**
 * Infinite-scroll trigger for CategoryFragment4. It shows a placeholder row, then requests the
 * next page.
 */
public class CategoryScrollListener extends EndlessScrollListener {

    public final CategoryFragment4 fragment;

    public CategoryScrollListener(CategoryFragment4 fragment, LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int i, int i1) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) CategoryFragment4.getRecyclerView(fragment).getLayoutManager();
        CategoryFragment4.setTotalItemCount(fragment, layoutManager.getItemCount());
        CategoryFragment4.setLastVisibleItem(fragment, layoutManager.findLastVisibleItemPosition());
        // With visibleThreshold 1 and 20 rows, this fires once row 19 is visible (20 <= 19 + 1)
        // but not at row 18.
        if (!CategoryFragment4.isLoading(fragment)
                && CategoryFragment4.getTotalItemCount(fragment) <= (CategoryFragment4.getLastVisibleItem(fragment)
                + CategoryFragment4.getVisibleThreshold(fragment))) {
            // more data load start  here
            CategoryFragment4.setLoading(fragment,true);
            CategoryFragment4.getVideos(fragment).add(null);
            // Posted rather than notified directly, because RecyclerView rejects adapter
            // notifications made inside a scroll callback.
            CategoryFragment4.getRecyclerView(fragment).post(new InsertLoadingItemRunnable(this));
            Log.d("progressbar_aaa", "a");
            Handler handler = new Handler();
            Runnable r = new RemoveLoadingItemRunnable(this);
            // The placeholder stays for about one second on this thread's looper. Then
            // RemoveLoadingItemRunnable removes it and loads the next page.
            handler.postDelayed(r, 1000);
        }

    }
}
