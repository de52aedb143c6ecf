/*
 * Applies the reply to the all-categories request to the screen. A successful response copies the
 * fetched items into the activity's category list, shows the list and hides the error layout. An
 * unsuccessful status or a transport failure hides the list and shows the error layout instead.
 * Every outcome hides the loading layout and stops the swipe-refresh spinner. The list, adapter
 * and widgets are all reached through static accessors of the activity.
 */
package app.ui.listener;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_AllCategoryActivity;

import java.util.List;

import app.main.core.model.ImageItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCategoryCallback implements Callback<List<ImageItem>> {
    public final Bahubhutaya_AllCategoryActivity activity;

    public AllCategoryCallback(Bahubhutaya_AllCategoryActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onResponse(Call<List<ImageItem>> call, Response<List<ImageItem>> response) {
        if (response.isSuccessful()) {
            // An empty body keeps whatever items the list already held, and the list view is still
            // made visible below.
            if (response.body().size() != 0) {
                // Load the fetched categories into the list
                Bahubhutaya_AllCategoryActivity.getCategories(activity).clear();
                // After the clear, items are copied one by one in response order, so the list ends
                // with exactly the fetched items; for example, 5 fetched items give a list of 5.
                for (int i = 0; i < response.body().size(); i++) {
                    Bahubhutaya_AllCategoryActivity.getCategories(activity).add(response.body().get(i));
                }
                // A single full-data notification redraws the list once the whole batch is in
                // place.
                Bahubhutaya_AllCategoryActivity.getCategoryAdapter(activity).notifyDataSetChanged();
            }
            Bahubhutaya_AllCategoryActivity.getRecyclerView(activity).setVisibility(View.VISIBLE);
            Bahubhutaya_AllCategoryActivity.getLoadAllCategoryLayout(activity).setVisibility(View.GONE);
            Bahubhutaya_AllCategoryActivity.getErrorLayout(activity).setVisibility(View.GONE);
            // Ends the pull-to-refresh spinner if one is running, so the user can swipe again.
            Bahubhutaya_AllCategoryActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        } else {
            // Show error layout if data not loaded
            Bahubhutaya_AllCategoryActivity.getRecyclerView(activity).setVisibility(View.GONE);
            Bahubhutaya_AllCategoryActivity.getLoadAllCategoryLayout(activity).setVisibility(View.GONE);
            Bahubhutaya_AllCategoryActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
            Bahubhutaya_AllCategoryActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ImageItem>> call, Throwable t) {
        // Show error layout if data not loaded
        Bahubhutaya_AllCategoryActivity.getRecyclerView(activity).setVisibility(View.GONE);
        Bahubhutaya_AllCategoryActivity.getLoadAllCategoryLayout(activity).setVisibility(View.GONE);
        Bahubhutaya_AllCategoryActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
        Bahubhutaya_AllCategoryActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
    }
}
