package app.category.ui;

import android.view.View;

/**
 * Cancels the given ShareTask, interrupting its thread if running. The adapter argument is not
 * kept.
 */
public class CancelTaskClickListener implements View.OnClickListener {
    public final PostAdapter.ShareTask task;

    public CancelTaskClickListener(PostAdapter adapter, PostAdapter.ShareTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.cancel(true);
    }
}
