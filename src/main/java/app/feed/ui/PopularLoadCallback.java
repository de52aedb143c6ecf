/*
 * Handles the first-page reply for PopularFragment: a non-empty page replaces the list with one
 * header row plus the posts, advances the page and marks the fragment loaded, and every outcome
 * stops the refresh spinner.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.main.core.model.Post;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class PopularLoadCallback implements Callback<List<Post>> {
    public final PopularFragment fragment;
    public PopularLoadCallback(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        ApiClient.handleResponse(fragment.getActivity(), response);

        if(response.isSuccessful()) {
            // The list is cleared only for a non-empty reply, so an empty page keeps the rows
            // already shown; for 20 posts the list becomes 21 rows, page goes from 0 to 1 and
            // loaded becomes true.
            if(response.body().size() != 0) {
                PopularFragment.getItems(fragment).clear();

                Post tag = new Post();
                tag.columns = 0;
                PopularFragment.getItems(fragment).add(tag);

                for (int i = 0; i < response.body().size(); i++) {
                    PopularFragment.getItems(fragment).add(
                            response.body().get(i));
                }
                PopularFragment.getAdapter(fragment).notifyDataSetChanged();

                PopularFragment.setPage(fragment, PopularFragment.getPage(fragment) + 1);
                PopularFragment.setLoaded(fragment, true);
            }
            // Any successful reply, empty or not, shows the list and hides the loading and error
            // panels.
            PopularFragment.getRecyclerView(fragment).setVisibility(View.VISIBLE);
            PopularFragment.getLoadingLayout(fragment).setVisibility(View.GONE);
            PopularFragment.getErrorLayout(fragment).setVisibility(View.GONE);
        } else {
            // An error status shows the error panel, and items keep their previous contents.
            PopularFragment.getRecyclerView(fragment).setVisibility(View.GONE);
            PopularFragment.getLoadingLayout(fragment).setVisibility(View.GONE);
            PopularFragment.getErrorLayout(fragment).setVisibility(View.VISIBLE);
        }

        PopularFragment.getRefreshLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        PopularFragment.getRecyclerView(fragment).setVisibility(View.GONE);
        PopularFragment.getLoadingLayout(fragment).setVisibility(View.GONE);
        PopularFragment.getErrorLayout(fragment).setVisibility(View.VISIBLE);
        PopularFragment.getRefreshLayout(fragment).setRefreshing(false);
    }
}
