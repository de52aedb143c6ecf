package app.feed.ui;

public class ShareCountCallback implements k.d_2<Integer> {
    public final PostDetailFragment fragment;

    public ShareCountCallback(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
        // Only a successful response stores the count and updates its label; the loading layout is
        // hidden either way.
        if (response.a()) {
            this.fragment.setAngryCount(response.b.intValue());
            this.fragment.getAngryCountText().setText(PostDetailFragment.formatCount((long) this.fragment.getAngryCount()));
        }
        this.fragment.getReactionsLoadingLayout().setVisibility(8);
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
        this.fragment.getReactionsLoadingLayout().setVisibility(8);
    }
}
