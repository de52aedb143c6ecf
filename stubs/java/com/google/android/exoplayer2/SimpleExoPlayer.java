// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served): plays nothing, keeps playWhenReady and
// reports buffering, then ready, to its listeners on the main looper once prepared.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        // mediaSource is ignored: the player reports buffering, then ready, without loading
        // anything as ExoPlayer would.
        moveTo(STATE_BUFFERING);
        moveTo(STATE_READY);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            moveTo(state);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    private void moveTo(final int newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, newState);
                }
            }
        });
    }
}
