package app.ui.listener;

import android.support.v7.widget.RecyclerView;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SearchActivity;

/**
 * Requests the next page of search results when the user scrolls down to the end of the list. It
 * copies the layout manager's counts into the activity and uses the activity's loading flag as a
 * gate that is true while another page may be fetched.
 */
public class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final Bahubhutaya_SearchActivity activity;

    public SearchScrollListener(Bahubhutaya_SearchActivity activity) {
        this.activity = activity;
    }

    // Search posts recyclerview scroll listener
    @Override
    public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
        // Only downward scrolls (positive dY) are checked; upward and zero scrolls never load.
        if (dY > 0) {
            Bahubhutaya_SearchActivity.setVisibleItemCount(activity,Bahubhutaya_SearchActivity.getLayoutManager(activity).getChildCount());
            Bahubhutaya_SearchActivity.setTotalItemCount(activity,Bahubhutaya_SearchActivity.getLayoutManager(activity).getItemCount());
            Bahubhutaya_SearchActivity.setFirstVisibleItem(activity,Bahubhutaya_SearchActivity.getLayoutManager(activity).findFirstVisibleItemPosition());

            if (Bahubhutaya_SearchActivity.isLoading(activity)) {
                // The end is reached when the first visible position plus the visible count covers
                // the total; for example, 27 + 3 >= 30 with 30 items. The flag is cleared first so
                // that repeated scroll events don't request the same page again.
                if ((Bahubhutaya_SearchActivity.getFirstVisibleItem(activity) + Bahubhutaya_SearchActivity.getVisibleItemCount(activity)) >= Bahubhutaya_SearchActivity.getTotalItemCount(activity)) {
                    Bahubhutaya_SearchActivity.setLoading(activity,false);
                    activity.loadMore();
                }
            }
        }
    }
}
