/*
 * Restarts the category post feed on a pull-to-refresh. It empties the post list, redraws the
 * adapter, sets the page number back to 0, re-enables paging and asks the activity to load the
 * posts again.
 */
package app.ui.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_CategoryActivity;

public class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener  {
        public final Bahubhutaya_CategoryActivity activity;

    public CategoryRefreshListener(Bahubhutaya_CategoryActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onRefresh() {
        // Clear the posts list and reload the category posts
        Bahubhutaya_CategoryActivity.getPostList(activity).clear();
        Bahubhutaya_CategoryActivity.getPostAdapter(activity).notifyDataSetChanged();
        Bahubhutaya_CategoryActivity.setPageNumber(activity,0);
        Bahubhutaya_CategoryActivity.setLoading(activity,true);
        activity.loadPosts();
    }
}
