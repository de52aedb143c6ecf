/*
 * Appends a further page of posts to HomeFragment's list and hides the load-more footer once a
 * reply or a failure arrives.
 */
package app.feed.ui;

import android.view.View;

import app.main.core.model.Post;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class HomeLoadMoreCallback implements Callback<List<Post>> {
    public final HomeFragment fragment;
    public HomeLoadMoreCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        if(response.isSuccessful()) {
            // Only a non-empty successful page advances page by one and sets hasMore to true; an
            // empty or error reply leaves both as they were, so page 3 stays 3.
            if (response.body().size() != 0) {

                for (int i = 0; i < response.body().size(); i++) {
                    HomeFragment.getItems(fragment).add(
                            response.body().get(i));
                }

                HomeFragment.getAdapter(fragment).notifyDataSetChanged();

                HomeFragment.setPage(fragment, HomeFragment.getPage(fragment) + 1);
                HomeFragment.setHasMore(fragment, true);
            }
        }

        // The footer is hidden for any reply, successful or not.
        HomeFragment.getLoadMoreLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        HomeFragment.getLoadMoreLayout(fragment).setVisibility(View.GONE);
    }
}
