/*
 * Handles loadMore responses by appending any returned posts to the fragment's list, and hides the
 * bottom loader in every case.
 */
package app.feed.ui;

import app.main.core.model.Post;

import java.util.List;

public class FollowPageCallback implements retrofit2.Callback<List<Post>> {
    public final FollowFragment fragment;

    public FollowPageCallback(FollowFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Post>> call, retrofit2.Response<List<Post>> response) {
        // An error status or an empty page leaves hasMore false, as FollowScrollListener set it,
        // which stops further paging until a refresh sets it true again.
        if (response.isSuccessful() && response.body().size() != 0) {
            for (int i = 0; i < response.body().size(); i++) {
                this.fragment.getItems().add(response.body().get(i));
            }
            this.fragment.getAdapter().notifyDataSetChanged();
            this.fragment.setPage(Integer.valueOf(this.fragment.getPage().intValue() + 1));
            this.fragment.setHasMore(true);
        }
        this.fragment.getLoadMoreLayout().setVisibility(8);
    }

    @Override
    public void onFailure(retrofit2.Call<List<Post>> call, Throwable t) {
        this.fragment.getLoadMoreLayout().setVisibility(8);
    }
}
