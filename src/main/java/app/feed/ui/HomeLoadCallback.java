/*
 * Handles a first-page post reply for HomeFragment: it resets the list to two header rows, adds
 * the posts, advances the page and switches between the list and the error panel.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.main.core.model.Post;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class HomeLoadCallback implements Callback<List<Post>> {
    public final HomeFragment fragment;
    public HomeLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        ApiClient.handleResponse(fragment.getActivity(), response);

        HomeFragment.getRefreshLayout(fragment).setRefreshing(false);

        // The list is cleared and the two header rows, marked by columns 0 and 1, are added before
        // the success check, so they are present even when the reply is an error status.
        HomeFragment.getItems(fragment).clear();

        Post tag = new Post();
        tag.columns = 0;
        HomeFragment.getItems(fragment).add(tag);

        Post broadcastPost = new Post();
        broadcastPost.columns = 1;
        HomeFragment.getItems(fragment).add(broadcastPost);

        if(response.isSuccessful()) {
            // For a body of 10 posts the list ends with 12 rows and page goes from 0 to 1; an
            // empty body keeps only the header rows and leaves page as it was.
            if(response.body().size() != 0) {
                for (int i = 0; i < response.body().size(); i++) {
                    HomeFragment.getItems(fragment).add(
                            response.body().get(i));
                }
                HomeFragment.getAdapter(fragment).notifyDataSetChanged();

                HomeFragment.setPage(fragment, HomeFragment.getPage(fragment) + 1);
                HomeFragment.passThrough(fragment, true);
            }
            // The list is shown for any successful reply, even an empty one.
            HomeFragment.getRecyclerView(fragment).setVisibility(View.VISIBLE);
            HomeFragment.getLoadingLayout(fragment).setVisibility(View.GONE);
            HomeFragment.getErrorLayout(fragment).setVisibility(View.GONE);
        } else {
            HomeFragment.getRecyclerView(fragment).setVisibility(View.GONE);
            HomeFragment.getLoadingLayout(fragment).setVisibility(View.GONE);
            HomeFragment.getErrorLayout(fragment).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed call shows the error panel and stops the spinner, leaving the items already in
     * memory as they were.
     */
    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        HomeFragment.getRecyclerView(fragment).setVisibility(View.GONE);
        HomeFragment.getLoadingLayout(fragment).setVisibility(View.GONE);
        HomeFragment.getErrorLayout(fragment).setVisibility(View.VISIBLE);
        HomeFragment.getRefreshLayout(fragment).setRefreshing(false);
    }
}
