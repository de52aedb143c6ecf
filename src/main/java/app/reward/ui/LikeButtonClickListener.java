/*
 * Handles a tap on the like button of VideoDetailFragment. It reaches the fragment through the
 * VideoDetailResponseHandler it was built with. It always plays the bounce animation, then either
 * calls toggleLike with the stored email or, for a user who is not logged in, raises the shared
 * loginRequested flag and starts the login activity.
 */
package app.reward.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;

import app.service.AppConfig;

public class LikeButtonClickListener implements View.OnClickListener {
    /**
     * Used only to reach its fragment field. The fragment's settings, like button and animation
     * must all be set before a click arrives.
     */
    public final VideoDetailResponseHandler detailHandler;

    public LikeButtonClickListener(VideoDetailResponseHandler detailHandler) {
        this.detailHandler = detailHandler;
    }

    @Override
    public void onClick(View view) {
        // The bounce goes to the like button whichever view was clicked.
        VideoDetailFragment.getLikeButton(detailHandler.fragment).startAnimation(VideoDetailFragment.getBounceAnimation(detailHandler.fragment));
        // Logged-in users fetch post info with the stored email. Others set loginRequested and are
        // sent to the login screen.
        if (VideoDetailFragment.getSettings(detailHandler.fragment).preferences.getBoolean(VideoDetailFragment.getSettings(detailHandler.fragment).loginKey, false)) {
            // The email is read with a null default, so a logged-in user with no stored email
            // reaches toggleLike with null.
            detailHandler.fragment.toggleLike(VideoDetailFragment.getSettings(detailHandler.fragment).preferences.getString(VideoDetailFragment.getSettings(detailHandler.fragment).emailKey, null));
        } else {
            // The flag is set before the login activity starts, so code running after login can
            // tell that the login came from this button.
            AppConfig.loginRequested = true;
            detailHandler.fragment.startActivity(new Intent(detailHandler.fragment.getActivity(), Dhruvaya_Login.class));
        }
    }
}
