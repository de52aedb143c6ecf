/*
 * Restarts a search on a pull-to-refresh. It empties the post list, redraws the adapter, resets
 * the page number to 0, re-enables paging and asks the activity to load the search results again.
 */
package app.ui.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SearchActivity;

public class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Bahubhutaya_SearchActivity activity;

    public SearchRefreshListener(Bahubhutaya_SearchActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onRefresh() {
        // Clear the posts list and reload the search results
        Bahubhutaya_SearchActivity.getPostList(activity).clear();
        Bahubhutaya_SearchActivity.getSearchAdapter(activity).notifyDataSetChanged();
        Bahubhutaya_SearchActivity.setPageNumber(activity,0);
        Bahubhutaya_SearchActivity.setLoading(activity,true);
        activity.loadSearchResults();
    }
}
