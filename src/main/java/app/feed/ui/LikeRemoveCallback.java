/*
 * Writes the server's like count into PostDetailFragment and its label, using the fragment's
 * static accessors rather than its fields.
 */
package app.feed.ui;

import android.view.View;

/**
 * Handles the count reply to taking back a like on the post screen; the loading layout is hidden
 * in both outcomes.
 */
public class LikeRemoveCallback implements retrofit2.Callback<Integer> {
    public final PostDetailFragment fragment;

    public LikeRemoveCallback(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
        // Only a successful response stores the returned count and updates its label.
        if (response.isSuccessful()) {
            // The returned Integer is unboxed into the fragment's int field.
            PostDetailFragment.setLikeCount(this.fragment, response.body().intValue());
            // The label shows formatCount applied to the stored field, so the label and the field
            // agree after each successful reply.
            PostDetailFragment.getLikeCountText(this.fragment).setText(PostDetailFragment.formatCount(PostDetailFragment.getLikeCount(this.fragment)));
        }
        PostDetailFragment.getReactionsLoadingLayout(this.fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
        // A failed call keeps the previous count and label.
        PostDetailFragment.getReactionsLoadingLayout(this.fragment).setVisibility(View.GONE);
    }
}
