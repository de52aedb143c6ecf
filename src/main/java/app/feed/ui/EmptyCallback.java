package app.feed.ui;

/**
 * Ignores both the response and the failure, and keeps no reference to the fragment.
 */
public class EmptyCallback implements k.d_2<Integer> {
    public EmptyCallback(PostDetailFragment f) {
    }

    @Override
    public void a(k.b_2<Integer> call, k.u<Integer> response) {
    }

    @Override
    public void a(k.b_2<Integer> call, Throwable t) {
    }
}
