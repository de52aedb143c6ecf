package app.feed.ui;

import android.view.View;

public class WowCountCallback implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public WowCountCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        if (response.a()) {
            // The server's total replaces the local count. The highlight key is spelled "woow",
            // matching the Woow names.
            PostDetailFragment.setWoowCount(fragment, response.b);
            PostDetailFragment.getWoowCountText(fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getWoowCount(fragment)));
            fragment.highlightReaction("woow");
        }
        // The layout is hidden on success, on an error status and on failure alike.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
