package app.ui.listener;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_CategoryActivity;

import java.util.List;

import app.main.core.model.Post;
import app.feed.core.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends a page of category posts for paging; this callback never clears the list.
 */
public class CategoryCallback implements Callback<List<Post>> {
     public final  Bahubhutaya_CategoryActivity activity;

    public CategoryCallback(Bahubhutaya_CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        // Called before the success check, so failed responses reach it too.
        ApiClient.handleResponse(activity, response);
        if (response.isSuccessful()) {
            // Append the new posts to the list
            if (response.body().size() != 0 ) {
                for (int i = 0; i < response.body().size(); i++) {
                    Bahubhutaya_CategoryActivity.getPostList(activity).add(response.body().get(i));
                }
                Bahubhutaya_CategoryActivity.getPostAdapter(activity).notifyDataSetChanged();
                // Both run only for a non-empty page. After an empty page the flag stays false and
                // the scroll listener stops requesting pages.
                Bahubhutaya_CategoryActivity.setPageNumber(activity,Bahubhutaya_CategoryActivity.getPageNumber(activity)+1);
                Bahubhutaya_CategoryActivity.setLoading(activity,true);
            }
        }
        // Hide the load more layout, after a refused request too (paging then stays off as in
        // onFailure)
        Bahubhutaya_CategoryActivity.getLoadMoreLayout(activity).setVisibility(View.GONE);
    }

    /**
     * The loading flag is not reset here, so paging stays off until a refresh.
     */
    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        // Remove the load more layout if request failed
        Bahubhutaya_CategoryActivity.getLoadMoreLayout(activity).setVisibility(View.GONE);
    }
}
