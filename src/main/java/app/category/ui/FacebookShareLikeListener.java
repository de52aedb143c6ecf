/*
 * Acts when the share button's like animation ends: it unchecks the button again and, for an item
 * that is not selected, starts a share task on the thread pool. The task gets the post's video,
 * title, extension, its list position and the target app's package name.
 */
package app.category.ui;

import android.os.AsyncTask;

import com.like.LikeButton;

import com.like.OnAnimationEndListener;

public class FacebookShareLikeListener implements OnAnimationEndListener {
    public final PostAdapter adapter;
    public final PostAdapter.PostHolder holder;
    /**
     * The index into the adapter's items is fixed when the listener is built and read again on
     * each event.
     */
    public final int position;
    public final PostAdapter.ShareTask task;

    public FacebookShareLikeListener(PostAdapter adapter, PostAdapter.PostHolder holder, int position, PostAdapter.ShareTask task) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.task = task;
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {
        // The liked state is cleared at once, so the button only plays its animation and never
        // stays checked.
        PostAdapter.PostHolder.getFacebookButton(holder).setLiked(false);
        // Skipped when the item is selected. The task may execute only once, so once it has run a
        // fresh one is started.
        if (!PostAdapter.getItems(adapter).get(position).selected) {
            adapter.unstarted(task).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PostAdapter.getItems(adapter).get(position).video, PostAdapter.getItems(adapter).get(position).title, PostAdapter.getItems(adapter).get(position).extension, position, "com.facebook.katana");
        }
    }
}
