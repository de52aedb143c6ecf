/*
 * Handles the reply to a request for a post's wow-reaction count. On success it stores the number
 * in the fragment, shows it through formatCount and asks the fragment to highlight the reaction
 * keyed "woow".
 */
package app.feed.ui;

import android.view.View;

public class WowCountCallback implements retrofit2.Callback<Integer> {
    public final PostDetailFragment fragment;

    public WowCountCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
        if (response.isSuccessful()) {
            PostDetailFragment.setWoowCount(fragment, response.body());
            PostDetailFragment.getWoowCountText(fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getWoowCount(fragment)));
            fragment.highlightReaction("woow");
        }
        // Hidden for both successful and unsuccessful replies, and again in onFailure, so the
        // loading layout is taken down after each finished call.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
