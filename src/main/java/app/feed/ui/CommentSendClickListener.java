/*
 * Routes send clicks to the PostDetailFragment it was built with; the listener holds no other
 * state and adds no checks of its own.
 */
package app.feed.ui;

import android.view.View;

public class CommentSendClickListener implements View.OnClickListener {
    public final PostDetailFragment fragment;

    public CommentSendClickListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A click posts the typed comment through uploadComment.
        fragment.uploadComment();
    }
}
