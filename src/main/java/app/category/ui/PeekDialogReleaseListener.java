/*
 * Release listener registered on the preview dialog by PostAdapter's constructor. When the preview
 * is let go, it calls PostAdapter's static clearData and then sets the adapter's mediaSource,
 * playbackListener and adCallback fields to null.
 */
package app.category.ui;

import android.app.Activity;
import android.view.View;

import com.peekandpop.shalskar.peekandpop.PeekAndPop;

import java.util.List;

/**
 * On the dialog callback, clears the adapter's data and drops its media source, playback listener
 * and ad callback.
 */
public class PeekDialogReleaseListener implements PeekAndPop.OnReleaseListener {
    public final PostAdapter adapter;
    public final PeekAndPop dialog;
    public final Activity activity;
    public final List items;

    public PeekDialogReleaseListener(PostAdapter adapter, PeekAndPop dialog, Activity activity, List items) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onRelease(View view, int color) {
        // Any exception is swallowed. A failure partway leaves the later fields as they were.
        try {
            // clearData runs first, before the player fields are set to null.
            PostAdapter.clearData(adapter);
            PostAdapter.setMediaSource(adapter, null);
            PostAdapter.setPlaybackListener(adapter, null);
            PostAdapter.setAdCallback(adapter, null);
        } catch (Exception e) {

        }
    }
}
