/*
 * Updates the follow button after a follow or unfollow request, reading the outcome from the
 * reply's code field, and enables the button again once any reply or failure arrives.
 */
package app.feed.ui;

import app.main.core.model.ApiResponse;

public class FollowStatusCallback implements retrofit2.Callback<ApiResponse> {

    public final PostDetailFragment fragment;

    public FollowStatusCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
        if (response.isSuccessful()) {
            // Code 200 means the user now follows, so the label offers UnFollow; 202 switches it
            // back to Follow; any other code leaves the label unchanged.
            if (response.body().code.equals(200)) {
                PostDetailFragment.getFollowButton(fragment).setText("UnFollow");
            } else if (response.body().code.equals(202)) {
                PostDetailFragment.getFollowButton(fragment).setText("Follow");
            }
        }
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }

    @Override
    public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }
}
