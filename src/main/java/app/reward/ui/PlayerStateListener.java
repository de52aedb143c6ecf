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
        // The player loading bar is hidden once playback is requested. The state is still passed
        // on to super.
        if (playWhenReady) {
            VideoDetailFragment.getPlayerLoadingBar(fragment).setVisibility(View.GONE);
        }
        super.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
