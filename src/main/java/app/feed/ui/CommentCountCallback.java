package app.feed.ui;

public class CommentCountCallback implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public CommentCountCallback(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        // Only a successful response stores the count and updates its label; the loading layout is
        // hidden either way.
        if (response.a()) {
            this.fragment.setHahaCount(response.b.intValue());
            this.fragment.getHahaCountText().setText(PostDetailFragment.formatCount((long) this.fragment.getHahaCount()));
        }
        this.fragment.getReactionsLoadingLayout().setVisibility(8);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        this.fragment.getReactionsLoadingLayout().setVisibility(8);
    }
}
