package app.feed.ui;

import android.view.View;

public class SadCountCallback implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public SadCountCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        if (response.a()) {
            // The server's total replaces the local count instead of being added to it.
            PostDetailFragment.setSadCount(fragment, response.b);
            PostDetailFragment.getSadCountText(fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getSadCount(fragment)));
            fragment.highlightReaction("sad");
        }
        // The layout is hidden on success, on an error status and on failure alike.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
