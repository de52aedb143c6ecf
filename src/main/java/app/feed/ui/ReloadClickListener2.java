package app.feed.ui;

import android.view.View;

public class ReloadClickListener2 implements View.OnClickListener {
    public final VideoFragment host;
    public ReloadClickListener2(VideoFragment host) {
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
