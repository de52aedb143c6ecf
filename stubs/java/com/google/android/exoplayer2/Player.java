// Stand-in for ExoPlayer 2's Player interface (not served): states and listener types the app uses.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    void addListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void release();

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    abstract class DefaultEventListener implements EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
