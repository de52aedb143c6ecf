/*
 * Animation-end listener for a post row's share-all button. When the button's animation finishes
 * it clears the button. If the post is not already being shared, it then runs a ShareTask with the
 * post's video URL, title, extension, position and the "com.android.all" target, which makes the
 * task open the system chooser.
 */
package app.category.ui;

import android.os.AsyncTask;

import app.main.core.model.Post;

import com.like.LikeButton;

/**
 * Handles the share-to-all button for one post row. Holder, position and task are fixed when the
 * listener is built, so position must still index the adapter's posts when it fires.
 */
public class AllAppsShareLikeListener implements com.like.OnAnimationEndListener {
    public final PostAdapter.PostHolder holder;
    public final int position;
    /**
     * The task created with the row's bind; unstarted swaps in a new one once this one has run.
     */
    public final PostAdapter.ShareTask task;
    public final PostAdapter adapter;

    public AllAppsShareLikeListener(PostAdapter postAdapter, PostAdapter.PostHolder postHolder, int i, PostAdapter.ShareTask shareTask) {
        this.adapter = postAdapter;
        this.holder = postHolder;
        this.position = i;
        this.task = shareTask;
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {
        // Resets the button to unliked before the check, so it shows unliked whether or not the
        // task starts.
        PostAdapter.PostHolder.getShareAllButton(this.holder).setLiked(false);
        // selected is set by a running ShareTask and cleared when it ends or is cancelled, so this
        // check keeps one post from being shared twice at once.
        if (!((Post) PostAdapter.getPosts(this.adapter).get(this.position)).selected) {
            // Runs on the shared thread pool, so several rows can run at once. An AsyncTask
            // instance executes at most once, so a later tap before the row is bound again runs a
            // fresh one.
            this.adapter.unstarted(this.task).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Post) PostAdapter.getPosts(this.adapter).get(this.position)).video,
                    ((Post) PostAdapter.getPosts(this.adapter).get(this.position)).title, ((Post) PostAdapter.getPosts(this.adapter).get(this.position)).extension, this.position, "com.android.all");
        }
    }
}
