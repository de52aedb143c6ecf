package app.feed.ui;

import android.view.View;

public class HahaCountCallback implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public HahaCountCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        if (response.a()) {
            // The server's total replaces the local count instead of being added to it.
            PostDetailFragment.setHahaCount(fragment, response.b);
            PostDetailFragment.getHahaCountText(fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getHahaCount(fragment)));
            fragment.highlightReaction("haha");
        }
        // The layout is hidden on success, on an error status and on failure alike.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
