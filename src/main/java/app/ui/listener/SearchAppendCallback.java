package app.ui.listener;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SearchActivity;

import java.util.List;

import app.main.core.model.Post;
import app.feed.core.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a load-more page for search. It appends posts, advances the page number and re-arms
 * paging; it never clears the list.
 */
public class SearchAppendCallback implements Callback<List<Post>> {
    public final Bahubhutaya_SearchActivity activity;

    public SearchAppendCallback(Bahubhutaya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        // Runs before the success check, so it sees failed responses too.
        ApiClient.handleResponse(activity, response);
        if (response.isSuccessful()) {
            // Append the new posts to the list
            if (response.body().size() != 0 ) {
                for (int i = 0; i < response.body().size(); i++) {
                    Bahubhutaya_SearchActivity.getPostList(activity).add(response.body().get(i));
                }
                Bahubhutaya_SearchActivity.getSearchAdapter(activity).notifyDataSetChanged();
                // Runs only for a non-empty page. After an empty page the flag stays false, so the
                // scroll listener stops requesting more.
                Bahubhutaya_SearchActivity.setPageNumber(activity,Bahubhutaya_SearchActivity.getPageNumber(activity)+1);
                Bahubhutaya_SearchActivity.setLoading(activity,true);
            }
        }
        // Hide the load more layout, after a refused request too (paging then stays off as in
        // onFailure)
        Bahubhutaya_SearchActivity.getLoadMoreLayout(activity).setVisibility(View.GONE);
    }

    /**
     * The loading flag is not restored here, so no further page loads until a refresh.
     */
    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        // Remove the load more layout if request failed
        Bahubhutaya_SearchActivity.getLoadMoreLayout(activity).setVisibility(View.GONE);
    }
}
