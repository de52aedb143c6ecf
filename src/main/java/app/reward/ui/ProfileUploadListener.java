/*
 * Callback that ignores the message text and starts Dhruvaya_UploadActivity from the profile
 * fragment's activity; ProfileFragment registers it with its AppConfig.
 */
package app.reward.ui;

import android.content.Intent;

import app.callback.MessageCallback;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

public class ProfileUploadListener implements MessageCallback {

    public final ProfileFragment profile;

    public ProfileUploadListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onMessage(String message) {
        profile.startActivity(new Intent(profile.getActivity(), Dhruvaya_UploadActivity.class));
    }
}
