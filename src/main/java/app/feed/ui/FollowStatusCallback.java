package app.feed.ui;

import app.model.ApiResponse;

public class FollowStatusCallback implements k.d_2<ApiResponse> {

    public final PostDetailFragment fragment;

    public FollowStatusCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k.b_2<ApiResponse> call, k.u<ApiResponse> response) {
        if (response.a()) {
            // Code 200 shows UnFollow and 202 shows Follow. Any other code keeps the current text.
            if (response.b.code.equals(200)) {
                PostDetailFragment.getFollowButton(fragment).setText("UnFollow");
            } else if (response.b.code.equals(202)) {
                PostDetailFragment.getFollowButton(fragment).setText("Follow");
            }
        }
        // The button is re-enabled on every outcome so it cannot stay disabled.
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }

    @Override
    public void a(k.b_2<ApiResponse> call, Throwable t) {
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }
}
