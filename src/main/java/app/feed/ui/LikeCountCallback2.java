package app.feed.ui;

/**
 * Handles a count reply for the post detail screen; the loading layout is hidden in both outcomes,
 * 8 being View.GONE.
 */
public class LikeCountCallback2 implements retrofit2.Callback<Integer> {
    public final PostDetailFragment fragment;

    public LikeCountCallback2(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
        // Only a successful response stores the returned count and updates its label.
        if (response.isSuccessful()) {
            PostDetailFragment.setLikeCount(this.fragment, response.body().intValue());
            PostDetailFragment.getLikeCountText(this.fragment).setText(PostDetailFragment.formatCount((long) PostDetailFragment.getLikeCount(this.fragment)));
        }
        PostDetailFragment.getReactionsLoadingLayout(this.fragment).setVisibility(8);
    }

    @Override
    public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
        // A failed call keeps the previous count and label.
        PostDetailFragment.getReactionsLoadingLayout(this.fragment).setVisibility(8);
    }
}
