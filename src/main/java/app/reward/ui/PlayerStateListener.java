package app.reward.ui;

import android.view.View;

public class PlayerStateListener extends d.h.b.a.C.b_2 {
    public final VideoDetailFragment fragment;

    public PlayerStateListener(VideoDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // Related videos are hidden once playback is requested. The state is still passed on to
        // super.
        if (playWhenReady) {
            VideoDetailFragment.getRelatedVideos(fragment).setVisibility(View.GONE);
        }
        super.a(playWhenReady, playbackState);
    }
}
