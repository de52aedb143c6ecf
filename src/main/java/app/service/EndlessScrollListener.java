/*
 * Subclasses receive onLoadMore when the list is scrolled near its end; the listener counts pages
 * and waits for the item count to grow before it requests another page.
 */
package app.service;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int currentPage = 0;
    public int startingPageIndex = 0;
    public int previousItemCount = 0;
    public boolean loading = true;
    public int visibleThreshold = 1;
    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // A shrinking count means the data was reset, so paging restarts from startingPageIndex,
        // and an empty list also turns loading back on.
        if (itemCount < previousItemCount) {
            currentPage = startingPageIndex;
            previousItemCount = itemCount;
            if (itemCount == 0) {
                loading = true;
            }
        }
        // Loading is cleared only after the count grows, which blocks repeated requests while a
        // page is still arriving.
        if (loading && itemCount > previousItemCount) {
            loading = false;
            previousItemCount = itemCount;
        }
        // With 7 items, a threshold of 1 and last visible index 6, 7 <= 7 holds, so page 1 is
        // requested, and loading blocks repeats until the count exceeds 7.
        if (!loading && itemCount <= findLastVisibleItemPosition + visibleThreshold) {
            currentPage++;
            onLoadMore(currentPage, itemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
