/*
 * Handles the reply to the home categories request and chains the first posts request after it. A
 * successful reply refills the fragment's sections list, capped at ten entries plus a trailing
 * null, and refreshes the adapter. It then turns the refresh spinner back on and fetches posts for
 * the current page. A refused reply or a network failure shows the error layout instead.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.ImageItem;

import java.util.List;

public class HomeSectionsCallback implements retrofit2.Callback<List<ImageItem>> {
    public final HomeFragment fragment;

    public HomeSectionsCallback(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ImageItem>> call, retrofit2.Response<List<ImageItem>> response) {
        // The spinner is stopped first and restarted below when the posts request follows.
        HomeFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        // body() is used without a null check, so a successful response is expected to carry a
        // list.
        if (response.isSuccessful()) {
            if (response.body().size() != 0) {
                // An empty list skips this block and keeps the previous sections.
                HomeFragment.getSections(this.fragment).clear();
                // Keep at most ten sections and end the list with a null entry
                for (int i = 0; i < response.body().size(); i++) {
                    // With 11 or more items, items 0 to 9 are kept plus a null eleventh entry;
                    // exactly ten items add no null.
                    if (i >= 10) {
                        HomeFragment.getSections(this.fragment).add(null);
                        break;
                    }
                    // Items keep their server order; for example, a three-item reply gives exactly
                    // those three entries and no null.
                    HomeFragment.getSections(this.fragment).add(response.body().get(i));
                }
                // The adapter is refreshed only when sections were replaced.
                HomeFragment.getAdapter(this.fragment).notifyDataSetChanged();
            }
            // Any successful response, empty or not, chains to the posts request for the current
            // page, answered by HomeLoadCallback.
            HomeFragment homeFragment = this.fragment;
            homeFragment.refreshLayout.setRefreshing(true);
            ApiClient.getClient().create(ApiService.class).getPosts(homeFragment.page, "created", homeFragment.language).enqueue(new HomeLoadCallback(homeFragment));
            return;
        }
        // An unsuccessful response hides the list and loading layout and shows the error; the
        // spinner was already stopped.
        HomeFragment.getRecyclerView(this.fragment).setVisibility(View.GONE);
        HomeFragment.getLoadingLayout(this.fragment).setVisibility(View.GONE);
        HomeFragment.getErrorLayout(this.fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(retrofit2.Call<List<ImageItem>> call, Throwable t) {
        // A network failure is handled like a refused reply, and it also stops the spinner, since
        // the early stop in onResponse does not run here.
        HomeFragment.getRecyclerView(this.fragment).setVisibility(View.GONE);
        HomeFragment.getLoadingLayout(this.fragment).setVisibility(View.GONE);
        HomeFragment.getErrorLayout(this.fragment).setVisibility(View.VISIBLE);
        HomeFragment.getRefreshLayout(this.fragment).setRefreshing(false);
    }
}
