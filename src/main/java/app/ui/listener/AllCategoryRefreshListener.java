/*
 * Resets the all-categories screen on a pull-to-refresh. It empties the category list, redraws the
 * adapter, puts paging back at page 0 with loading enabled, and then asks the activity to fetch
 * the categories again.
 */
package app.ui.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_AllCategoryActivity;

public class AllCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener  {
    public final Bahubhutaya_AllCategoryActivity activity;

    public AllCategoryRefreshListener(Bahubhutaya_AllCategoryActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onRefresh() {
        // Clear the categories list and reload the category list
        Bahubhutaya_AllCategoryActivity.getCategories(activity).clear();
        // Notifying right after the clear keeps the adapter from drawing items the list no longer
        // holds.
        Bahubhutaya_AllCategoryActivity.getCategoryAdapter(activity).notifyDataSetChanged();
        Bahubhutaya_AllCategoryActivity.setPage(activity,0);
        Bahubhutaya_AllCategoryActivity.setLoading(activity,true);
        activity.loadCategories();
    }
}
