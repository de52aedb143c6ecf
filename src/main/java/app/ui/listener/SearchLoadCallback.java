/*
 * Applies the first page of search results to the screen. The refresh spinner stops on every
 * outcome. An unsuccessful response or a failure shows the error layout. A non-empty result
 * replaces the post list and shows it. An empty result shows a short toast and hides the list, the
 * loading layout and the error layout. A successful non-empty load also advances the page number
 * and re-enables paging, so that SearchScrollListener can request more.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SearchActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import java.util.List;

import app.main.core.model.Post;
import app.feed.core.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchLoadCallback implements Callback<List<Post>> {
    public final Bahubhutaya_SearchActivity activity;

    public SearchLoadCallback(Bahubhutaya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        // Stops the spinner before the status check so that it ends on every response path.
        Bahubhutaya_SearchActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        ApiClient.handleResponse(activity, response);
        if (!response.isSuccessful()) {
            Bahubhutaya_SearchActivity.getLoadingLayout(activity).setVisibility(View.GONE);
            Bahubhutaya_SearchActivity.getRecyclerView(activity).setVisibility(View.GONE);
            Bahubhutaya_SearchActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
        } else {
            // An empty body leaves the old list contents in place, even though the list view is
            // then hidden.
            if (response.body().size() != 0) {
                // Replace the list with the fetched posts
                Bahubhutaya_SearchActivity.getPostList(activity).clear();
                for (int i = 0; i < response.body().size(); i++) {
                    Bahubhutaya_SearchActivity.getPostList(activity).add(response.body().get(i));
                }
                Bahubhutaya_SearchActivity.getSearchAdapter(activity).notifyDataSetChanged();
                // Counts up from the current page; for example, the 0 set by SearchRefreshListener
                // becomes 1 for the next load-more request.
                Bahubhutaya_SearchActivity.setPageNumber(activity,Bahubhutaya_SearchActivity.getPageNumber(activity)+1);
                // Re-opens the gate that SearchScrollListener checks before it asks for another
                // page.
                Bahubhutaya_SearchActivity.setLoading(activity,true);
                Bahubhutaya_SearchActivity.getLoadingLayout(activity).setVisibility(View.GONE);
                Bahubhutaya_SearchActivity.getRecyclerView(activity).setVisibility(View.VISIBLE);
                Bahubhutaya_SearchActivity.getErrorLayout(activity).setVisibility(View.GONE);
            } else {
                // 0 posts fetched, notify the user about this
                Toast.makeText(activity, R.string.no_search_results, Toast.LENGTH_SHORT).show();
                // An empty result hides the loading layout, the list and the error layout.
                Bahubhutaya_SearchActivity.getLoadingLayout(activity).setVisibility(View.GONE);
                Bahubhutaya_SearchActivity.getRecyclerView(activity).setVisibility(View.GONE);
                Bahubhutaya_SearchActivity.getErrorLayout(activity).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        // If request failed, display the error layout
        Bahubhutaya_SearchActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        // Leaves the same layout state as an unsuccessful response: the list and the loading
        // layout are hidden and the error layout is shown.
        Bahubhutaya_SearchActivity.getRecyclerView(activity).setVisibility(View.GONE);
        Bahubhutaya_SearchActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
        Bahubhutaya_SearchActivity.getLoadingLayout(activity).setVisibility(View.GONE);
    }
}
