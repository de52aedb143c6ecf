/*
 * Starts loading the next page of category videos when EndlessScrollListener reports that the list
 * is near its end. It appends a null placeholder row, posts AddLoadingItemRunnable to the recycler
 * view, and runs NextVideoPageRunnable after one second.
 */
package app.reward.ui;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import app.service.EndlessScrollListener;

public class VideoScrollListener extends EndlessScrollListener {

    public final CategoryFragment fragment;

    public VideoScrollListener(CategoryFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) CategoryFragment.getRecyclerView(fragment).getLayoutManager();
        CategoryFragment.setTotalCount(fragment, linearLayoutManager.getItemCount());
        CategoryFragment.setPageTotal(fragment, linearLayoutManager.findLastVisibleItemPosition());
        // A page loads only while hasMore is false and the total is within one batch of the last
        // visible row. With 20 items, last visible 12 and batch 10, 20 <= 22, so it loads. hasMore
        // is set true first so repeat callbacks start no second load.
        if (!CategoryFragment.getHasMore(fragment) && CategoryFragment.getTotalCount(fragment) <= (CategoryFragment.getPageTotal(fragment) +
                CategoryFragment.getBatchSize(fragment))) {
            CategoryFragment.setHasMore(fragment, true);
            CategoryFragment.getItems(fragment).add(null);
            CategoryFragment.getRecyclerView(fragment).post(new AddLoadingItemRunnable(this));
            new Handler().postDelayed(new NextVideoPageRunnable(this), 1000);
        }
    }
}
