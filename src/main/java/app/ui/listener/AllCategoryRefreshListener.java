package app.ui.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_AllCategoryActivity;

/**
 * Swipe-to-refresh for the all-categories screen.
 */
public class AllCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener  {
    public final Bahubhutaya_AllCategoryActivity activity;

    public AllCategoryRefreshListener(Bahubhutaya_AllCategoryActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onRefresh() {
        // Clear the categories list and reload the category list
        Bahubhutaya_AllCategoryActivity.getCategories(activity).clear();
        Bahubhutaya_AllCategoryActivity.getCategoryAdapter(activity).notifyDataSetChanged();
        activity.loadCategories();
    }
}
