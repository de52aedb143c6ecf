package app.feed.ui;

/**
 * Handles a count reply for the post detail screen; the loading layout is hidden in both outcomes,
 * 8 being View.GONE.
 */
public class LikeCountCallback2 implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public LikeCountCallback2(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        // Only a successful response stores the returned count and updates its label.
        if (response.a()) {
            this.fragment.setLikeCount(response.b.intValue());
            this.fragment.getLikeCountText().setText(PostDetailFragment.formatCount((long) this.fragment.getCommentGifButton()));
        }
        this.fragment.getReactionsLoadingLayout().setVisibility(8);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        // A failed call keeps the previous count and label.
        this.fragment.getReactionsLoadingLayout().setVisibility(8);
    }
}
