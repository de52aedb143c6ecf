package app.reward.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;

import app.service.AppConfig;

public class LoginClickListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public LoginClickListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        // The bounce goes to the like button whichever view was clicked.
        VideoDetailFragment.getLikeButton(parentFragment.fragment).startAnimation(VideoDetailFragment.getBounceAnimation(parentFragment.fragment));
        // Logged-in users fetch post info with the stored email. Others set loginRequested and are
        // sent to the login screen.
        if (VideoDetailFragment.getSettings(parentFragment.fragment).preferences.getBoolean(VideoDetailFragment.getSettings(parentFragment.fragment).loginKey, false)) {
            parentFragment.fragment.fetchPostInfo(VideoDetailFragment.getSettings(parentFragment.fragment).preferences.getString(VideoDetailFragment.getSettings(parentFragment.fragment).emailKey, null));
        } else {
            AppConfig.loginRequested = true;
            parentFragment.fragment.startActivity(new Intent(parentFragment.fragment.getActivity(), Dhruvaya_Login.class));
        }
    }
}
