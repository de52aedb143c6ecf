/*
 * Sets the follow button label from the server's answer to a follow-state check, then enables the
 * button again. Whether the call succeeds, fails or returns an error, the button ends up enabled.
 */
package app.feed.ui;

import app.main.core.model.ApiResponse;

public class FollowCheckCallback implements retrofit2.Callback<ApiResponse> {

    public final PostDetailFragment fragment;

    public FollowCheckCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
        if (response.isSuccessful()) {
            // Scans every name/value pair; only an entry named "follow" changes the label, "true"
            // to UnFollow and any other value to Follow, and with no such entry the label stays as
            // it was.
            for (int m = 0; m < response.body().values.size(); m++) {
                if (response.body().values.get(m).name.equals("follow")) {
                    if (response.body().values.get(m).value.equals("true")) {
                        PostDetailFragment.getFollowButton(fragment).setText("UnFollow");
                    } else {
                        PostDetailFragment.getFollowButton(fragment).setText("Follow");
                    }
                }
            }
        }
        // The button is re-enabled outside the success check, so an unsuccessful HTTP reply also
        // makes it usable again.
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }

    @Override
    public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
        PostDetailFragment.getFollowButton(fragment).setEnabled(true);
    }
}
