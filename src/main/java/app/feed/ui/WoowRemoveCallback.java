/*
 * Receives the integer Woow count returned by the server and writes it into PostDetailFragment
 * through its static setters and getters. It hides the reactions loading layout on every outcome.
 */
package app.feed.ui;

import android.view.View;

public class WoowRemoveCallback implements retrofit2.Callback<Integer> {
    public final PostDetailFragment fragment;

    public WoowRemoveCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
        if (response.isSuccessful()) {
            // Only the Woow count is refreshed. Unlike the reaction callbacks, this leaves the
            // highlighted reaction unchanged.
            PostDetailFragment.setWoowCount(fragment, response.body());
            // The label reads the count back after it is stored, so it shows formatCount of the
            // new value.
            PostDetailFragment.getWoowCountText(fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getWoowCount(fragment)));
        }
        // The layout is hidden on every outcome.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
        // A network or conversion failure leaves the Woow count and label as they were.
        PostDetailFragment.getReactionsLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
