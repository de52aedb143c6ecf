/*
 * Receives the integer sad count the server returns for a sad request and writes it into
 * PostDetailFragment through the fragment's static accessors. It hides the reactions loading
 * layout shown while the request ran.
 */
package app.feed.ui;

import android.view.View;

public class SadRemoveCallback implements retrofit2.Callback<Integer> {
    public final PostDetailFragment fragment;

    public SadRemoveCallback(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
        // Only a successful response stores the count and updates its label; the loading layout is
        // hidden either way.
        if (response.isSuccessful()) {
            // intValue() unboxes the body, so a successful reply must carry a number.
            PostDetailFragment.setSadCount(this.fragment, response.body().intValue());
            // The label shows formatCount of the count just stored, keeping the text and the field
            // equal.
            PostDetailFragment.getSadCountText(this.fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getSadCount(this.fragment)));
        }
        PostDetailFragment.getReactionsLoadingLayout(this.fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
        PostDetailFragment.getReactionsLoadingLayout(this.fragment).setVisibility(View.GONE);
    }
}
