/*
 * Sends follow button clicks to refreshFollowState on the given PostDetailFragment. The clicked
 * view is ignored, and no request is made here.
 */
package app.feed.ui;

import android.view.View;

public class FollowClickListener implements View.OnClickListener {
    public final PostDetailFragment host;
    public FollowClickListener(PostDetailFragment host) {
        this.host = host;
    }

    /**
     * Each click asks the host to refresh its follow state again.
     */
    @Override
    public void onClick(View v) {
        host.refreshFollowState();
    }
}
