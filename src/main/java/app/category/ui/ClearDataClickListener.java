package app.category.ui;

import android.app.Activity;
import android.view.View;

import d.q.a.a.f_2;

import java.util.List;

/**
 * On the dialog callback, clears the adapter's data and drops its media source, playback listener
 * and ad callback.
 */
public class ClearDataClickListener implements f_2.d_2 {
    public final FavoritesAdapter adapter;
    public final f_2 dialog;
    public final Activity activity;
    public final List items;

    public ClearDataClickListener(FavoritesAdapter adapter, f_2 dialog, Activity activity, List items) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void a(View view, int color) {
        // Any exception is swallowed. A failure partway leaves the later fields as they were.
        try {
            FavoritesAdapter.clearData(adapter);
            FavoritesAdapter.setMediaSource(adapter, null);
            FavoritesAdapter.setPlaybackListener(adapter, null);
            FavoritesAdapter.setAdCallback(adapter, null);
        } catch (Exception e) {

        }
    }
}
