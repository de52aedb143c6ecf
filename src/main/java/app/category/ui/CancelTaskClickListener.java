package app.category.ui;

import android.view.View;

/**
 * Cancels the given FavoriteTask, interrupting its thread if running. The adapter argument is not
 * kept.
 */
public class CancelTaskClickListener implements View.OnClickListener {
    public final FavoritesAdapter.FavoriteTask task;

    public CancelTaskClickListener(FavoritesAdapter adapter, FavoritesAdapter.FavoriteTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.cancel(true);
    }
}
