package app.feed.ui;

import app.model.ApiResponse;

public class FollowCheckCallback implements k.d_2<ApiResponse> {

    public final PostDetailFragment fragment;

    public FollowCheckCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k.b_2<ApiResponse> call, k.u<ApiResponse> response) {
        if (response.a()) {
            // Only an entry named "follow" changes the label. Its value must be exactly "true" to
            // show UnFollow; anything else shows Follow. Without such an entry the text is
            // unchanged.
            for (int m = 0; m < response.b.values.size(); m++) {
                if (response.b.values.get(m).name.equals("follow")) {
                    if (response.b.values.get(m).value.equals("true")) {
                        PostDetailFragment.getFollowButton(fragment).setText("UnFollow");
                    } else {
                        PostDetailFragment.getFollowButton(fragment).setText("Follow");
                    }
                }
            }
        }
        // The button is re-enabled on every outcome.
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }

    @Override
    public void a(k.b_2<ApiResponse> call, Throwable t) {
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }
}
