/*
 * Hides the video player's progress bar as soon as playback is requested, for any player state,
 * and then passes the event on to the default listener. Nothing here shows the bar again.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_VideoPlayer;

import com.google.android.exoplayer2.Player;

public class VideoPlayerEventListener extends Player.DefaultEventListener {
    private final Dhruvaya_VideoPlayer player;

    public VideoPlayerEventListener(Dhruvaya_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        if (playWhenReady) {
            Dhruvaya_VideoPlayer.getProgressBar(player).setVisibility(View.GONE);
        }
        super.onPlayerStateChanged(playWhenReady, state);
    }
}
