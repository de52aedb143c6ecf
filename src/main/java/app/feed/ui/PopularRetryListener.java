/*
 * Retry button handler that resets page to 0 and hasMore to true and reloads the first page, the
 * same steps as the refresh listener.
 */
package app.feed.ui;

import android.view.View;

public class PopularRetryListener implements View.OnClickListener {
    public final PopularFragment fragment;
    public PopularRetryListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reload first page
        PopularFragment.setPage(fragment, 0);
        PopularFragment.setHasMore(fragment, true);
        fragment.loadFirstPage();
    }
}
