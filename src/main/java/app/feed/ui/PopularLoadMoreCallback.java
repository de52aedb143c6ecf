/*
 * Appends a further page to PopularFragment's list and hides the load-more footer for any outcome.
 */
package app.feed.ui;

import android.view.View;

import app.main.core.model.Post;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class PopularLoadMoreCallback implements Callback<List<Post>> {
    public final PopularFragment fragment;
    public PopularLoadMoreCallback(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        if(response.isSuccessful()) {
            // PopularScrollListener cleared hasMore before the request, so only a non-empty page
            // sets it back to true and lets scrolling fetch again; an empty page, an error status
            // or a failure leaves it false until refresh or retry resets it. For page 2 and 20
            // posts, items grow by 20 and page becomes 3.
            if (response.body().size() != 0) {

                for (int i = 0; i < response.body().size(); i++) {
                    PopularFragment.getItems(fragment).add(
                            response.body().get(i));
                }

                PopularFragment.getAdapter(fragment).notifyDataSetChanged();

                PopularFragment.setPage(fragment, PopularFragment.getPage(fragment) + 1);
                PopularFragment.setHasMore(fragment, true);
            }
        }

        // The footer is hidden for any reply, successful or not.
        PopularFragment.getLoadMoreLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        PopularFragment.getLoadMoreLayout(fragment).setVisibility(View.GONE);
    }
}
