/*
 * Restarts the following feed from page zero when its retry control is clicked.
 */
package app.feed.ui;

import android.view.View;

public class FollowRetryClickListener implements View.OnClickListener {
    public final FollowFragment fragment;

    public FollowRetryClickListener(FollowFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Same reset as pull-to-refresh: page zero, paging allowed again, list emptied, then
        // reload.
        this.fragment.setPage(Integer.valueOf(0));
        this.fragment.setHasMore(true);
        // Clearing the list before reload keeps old posts from staying ahead of the first page's
        // results.
        this.fragment.getItems().clear();
        this.fragment.reload();
    }
}
