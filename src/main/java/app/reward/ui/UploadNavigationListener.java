/*
 * Receives a message string from the video detail screen. The value "upload" opens the upload
 * activity, and any other value starts playback through the fragment's playVideo.
 */
package app.reward.ui;

import android.content.Intent;

import app.callback.MessageCallback;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

public class UploadNavigationListener implements MessageCallback {
    public final VideoDetailFragment fragment;

    public UploadNavigationListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String value) {
        if (value.equals("upload")) {
            fragment.startActivity(new Intent(fragment.getActivity(), Dhruvaya_UploadActivity.class));
        } else
        {
            fragment.playVideo();
        }
    }
}
