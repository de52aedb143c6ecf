package app.reward.ui;

import android.view.View;
import com.google.android.exoplayer2.Player;

public class PlayerStateListener extends Player.DefaultEventListener {
    public final VideoDetailFragment fragment;

    public PlayerStateListener(VideoDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Related videos are hidden once playback is requested. The state is still passed on to
        // super.
        if (playWhenReady) {
            VideoDetailFragment.getRelatedVideos(fragment).setVisibility(View.GONE);
        }
        super.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
