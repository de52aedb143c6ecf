/*
 * Handles the response to the first-page request from loadItems by appending the posts and
 * choosing which of the list, error or empty views to show. Every path turns the refresh spinner
 * off.
 */
package app.feed.ui;

import app.main.core.model.Post;

import java.util.List;

public class FollowListCallback implements retrofit2.Callback<List<Post>> {
    public final FollowFragment fragment;

    public FollowListCallback(FollowFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Post>> call, retrofit2.Response<List<Post>> response) {
        // A non-2xx status shows the error view, while a 2xx with an empty list shows the empty
        // image instead.
        if (!response.isSuccessful()) {
            this.fragment.getRecyclerView().setVisibility(8);
            this.fragment.getErrorLayout().setVisibility(0);
            this.fragment.getEmptyImage().setVisibility(8);
        } else if (response.body().size() != 0) {
            for (int i = 0; i < response.body().size(); i++) {
                this.fragment.getItems().add(response.body().get(i));
            }
            this.fragment.getAdapter().notifyDataSetChanged();
            // Page advances and loaded becomes true only here, so an empty or failed first load
            // leaves the fragment ready to retry from page 0.
            this.fragment.setPage(Integer.valueOf(this.fragment.getPage().intValue() + 1));
            this.fragment.setLoaded(Boolean.valueOf(true));
            this.fragment.getRecyclerView().setVisibility(0);
            this.fragment.getErrorLayout().setVisibility(8);
            this.fragment.getEmptyImage().setVisibility(8);
        } else {
            this.fragment.getRecyclerView().setVisibility(8);
            this.fragment.getErrorLayout().setVisibility(8);
            this.fragment.getEmptyImage().setVisibility(0);
        }
        this.fragment.getSwipeRefresh().setRefreshing(false);
    }

    @Override
    public void onFailure(retrofit2.Call<List<Post>> call, Throwable t) {
        this.fragment.getRecyclerView().setVisibility(8);
        this.fragment.getErrorLayout().setVisibility(0);
        this.fragment.getEmptyImage().setVisibility(8);
        this.fragment.getSwipeRefresh().setRefreshing(false);
    }
}
