package app.feed.ui;

import android.view.View;

public class ReactionCountRefreshCallback implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public ReactionCountRefreshCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        if (response.a()) {
            // Only the Woow count is refreshed. Unlike the reaction callbacks, this leaves the
            // highlighted reaction unchanged.
            PostDetailFragment.setWoowCount(fragment, response.b);
            PostDetailFragment.getWoowCountText(fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getWoowCount(fragment)));
        }
        // The layout is hidden on every outcome.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
