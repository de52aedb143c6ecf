/*
 * Starts the upload activity from ReferenceCodeFragment whenever a message callback fires.
 */
package app.reward.ui;

import android.content.Intent;

import app.callback.MessageCallback;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

/**
 * Opens the upload screen from ReferenceCodeFragment on any message; the message text is ignored.
 */
public class ReferenceUploadListener implements MessageCallback {

    public final ReferenceCodeFragment fragment;

    public ReferenceUploadListener(ReferenceCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        // Launched from the fragment, so the upload activity is started from its host activity's
        // context.
        fragment.startActivity(new Intent(fragment.getActivity(), Dhruvaya_UploadActivity.class));
    }
}
