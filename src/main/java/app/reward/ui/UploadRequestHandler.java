/*
 * Opens the upload activity from the related videos fragment each time a message arrives, whatever
 * its text; the fragment must be attached for getActivity to give a context.
 */
package app.reward.ui;

import android.content.Intent;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import app.callback.MessageCallback;

public class UploadRequestHandler implements MessageCallback {

    public final RelatedVideosFragment fragment;

    public UploadRequestHandler(RelatedVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.startActivity(new Intent(fragment.getActivity(), Dhruvaya_UploadActivity.class));
    }

}
