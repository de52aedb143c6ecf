package app.reward.ui;

import android.content.Intent;

import app.callback.MessageCallback;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

/**
 * Opens the upload screen from ReferenceCodeFragment on any message; the message text is ignored.
 */
public class ReferenceUploadListener implements MessageCallback {

    public final ReferenceCodeFragment category;

    public ReferenceUploadListener(ReferenceCodeFragment category) {
        this.category = category;
    }

    @Override
    public void onMessage(String message) {
        category.startActivity(new Intent(category.getActivity(), Dhruvaya_UploadActivity.class));
    }
}
