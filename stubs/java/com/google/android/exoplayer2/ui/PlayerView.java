// Stand-in for ExoPlayer 2's PlayerView (not served): a plain black frame that holds its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(Player player) {
        // Only stored; the real PlayerView renders the player's video and controls.
        this.player = player;
    }
}
