package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_VideoPlayer;

import d.h.b.a.C;
import d.h.b.a.D;

/**
 * Player event listener that hides the progress bar when the first argument is true.
 */
public class VideoPlayerEventListener extends C.b_2 {
    private final Dhruvaya_VideoPlayer player;

    public VideoPlayerEventListener(Dhruvaya_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void a(boolean z, int state) {
        if (z) {
            Dhruvaya_VideoPlayer.getProgressBar(player).setVisibility(View.GONE);
        }
        // Forwards the same arguments after handling.
        D.a(this, z, state);
    }
}
