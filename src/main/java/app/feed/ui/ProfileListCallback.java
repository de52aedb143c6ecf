package app.feed.ui;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.ImageItem;

import java.util.List;

public class ProfileListCallback implements k.d_2<List<ImageItem>> {
    public final HomeFragment fragment;

    public ProfileListCallback(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(k.b_2<List<ImageItem>> call, k.u<List<ImageItem>> response) {
        // The spinner is stopped first and restarted below when the posts request follows.
        this.fragment.getRefreshLayout().setRefreshing(false);
        if (response.a()) {
            if (response.b.size() != 0) {
                // An empty list skips this block and keeps the previous sections.
                this.fragment.getSections().clear();
                // Keep at most ten sections and end the list with a null entry
                for (int i = 0; i < response.b.size(); i++) {
                    // With 11 or more items, items 0 to 9 are kept plus a null eleventh entry;
                    // exactly ten items add no null.
                    if (i >= 10) {
                        this.fragment.getSections().add(null);
                        break;
                    }
                    this.fragment.getSections().add(response.b.get(i));
                }
                this.fragment.getAdapter().notifyDataSetChanged();
            }
            // Any successful response, empty or not, chains to the posts request for the current
            // page, answered by HomeLoadCallback.
            HomeFragment homeFragment = this.fragment;
            homeFragment.refreshLayout.setRefreshing(true);
            ApiClient.getInstance().create(ApiService.class).getPosts(homeFragment.page, "created", homeFragment.language).a(new HomeLoadCallback(homeFragment));
            return;
        }
        // An unsuccessful response hides the list and loading layout and shows the error; the
        // spinner was already stopped.
        this.fragment.getRecyclerView().setVisibility(8);
        this.fragment.getLoadingLayout().setVisibility(8);
        this.fragment.getErrorLayout().setVisibility(0);
    }

    @Override
    public void a(k.b_2<List<ImageItem>> call, Throwable t) {
        this.fragment.getRecyclerView().setVisibility(8);
        this.fragment.getLoadingLayout().setVisibility(8);
        this.fragment.getErrorLayout().setVisibility(0);
        this.fragment.getRefreshLayout().setRefreshing(false);
    }
}
