/*
 * Starts loading the next page of PopularFragment when a downward scroll brings the last row into
 * view.
 */
package app.feed.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.Post;
import retrofit2.Call;

import java.util.List;

public class PopularScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment fragment;
    public PopularScrollListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            PopularFragment.setVisibleItemCount(fragment, PopularFragment.getLayoutManager(fragment).getChildCount());
            PopularFragment.setTotalItemCount(fragment, PopularFragment.getLayoutManager(fragment).getItemCount());
            PopularFragment.setFirstVisiblePosition(fragment, PopularFragment.getLayoutManager(fragment).findFirstVisibleItemPosition());
            // Fires once the visible rows reach the end: with 5 visible children, first visible
            // position 16 and 21 items, 5 + 16 >= 21.
            if (PopularFragment.isHasMore(fragment) && (
                    (PopularFragment.getVisibleItemCount(fragment) + PopularFragment.getFirstVisiblePosition(fragment)) >= PopularFragment.getTotalItemCount(fragment))) {

                // hasMore is cleared before the request so that later scroll events send no
                // duplicate request while this one is in flight; PopularLoadMoreCallback sets it
                // back after a non-empty page.
                PopularFragment.setHasMore(fragment, false);
                fragment.loadMoreLayout.setVisibility(View.VISIBLE);

                ApiService service = ApiClient.getClient().create(ApiService.class);

                // Sends the current page; the callback adds 1 only after a non-empty reply.
                Call<List<Post>> call = service.getPosts(fragment.page, "downloads", fragment.language);

                call.enqueue(
                        new PopularLoadMoreCallback(fragment));
            }
        }
    }
}
