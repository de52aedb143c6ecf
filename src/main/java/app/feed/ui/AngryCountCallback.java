package app.feed.ui;

import android.view.View;

public class AngryCountCallback implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public AngryCountCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        if (response.a()) {
            // The server's total replaces the local count instead of being added to it.
            PostDetailFragment.setAngryCount(fragment, response.b);
            PostDetailFragment.getAngryCountText(fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getAngryCount(fragment)));
            fragment.highlightReaction("angry");
        }
        // The layout is hidden on success, on an error status and on failure alike.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
