/*
 * Retrofit callback for an Integer call that discards both the result and any failure, and keeps
 * nothing from its constructor argument.
 */
package app.feed.ui;

public class EmptyCallback implements retrofit2.Callback<Integer> {
    public EmptyCallback(PostDetailFragment f) {
    }

    @Override
    public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
    }

    @Override
    public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
    }
}
