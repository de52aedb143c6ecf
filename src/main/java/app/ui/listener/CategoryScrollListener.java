/*
 * Requests the next page of category posts when the user scrolls down to the end of the list. It
 * stores the layout manager's counts in the activity, and it uses the activity's loading flag as a
 * gate that is true while another page may be requested.
 */
package app.ui.listener;

import android.support.v7.widget.RecyclerView;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_CategoryActivity;

public class CategoryScrollListener extends RecyclerView.OnScrollListener {
        public final Bahubhutaya_CategoryActivity activity;

    public CategoryScrollListener(Bahubhutaya_CategoryActivity activity) {
        this.activity= activity;
    }

    // Posts recyclerview scroll listener
    @Override
    public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
        // Only downward scrolls (positive dY) are checked; upward and zero scrolls never trigger a
        // load.
        if (dY > 0) {
            Bahubhutaya_CategoryActivity.setVisibleItemCount(activity,Bahubhutaya_CategoryActivity.getLayoutManager(activity).getChildCount());
            Bahubhutaya_CategoryActivity.setTotalItemCount(activity,Bahubhutaya_CategoryActivity.getLayoutManager(activity).getItemCount());
            Bahubhutaya_CategoryActivity.setFirstVisibleItem(activity,Bahubhutaya_CategoryActivity.getLayoutManager(activity).findFirstVisibleItemPosition());

            if (Bahubhutaya_CategoryActivity.isLoading(activity)) {
                // The end is reached when the first visible position plus the visible count covers
                // the total; for example, 17 + 3 >= 20 with 20 items. Clearing the flag first
                // stops further scroll events from requesting the same page again.
                if ((Bahubhutaya_CategoryActivity.getFirstVisibleItem(activity) + Bahubhutaya_CategoryActivity.getVisibleItemCount(activity)) >= Bahubhutaya_CategoryActivity.getTotalItemCount(activity)) {
                    Bahubhutaya_CategoryActivity.setLoading(activity,false);
                    activity.loadMore();
                }
            }
        }
    }
}
