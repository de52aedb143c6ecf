/*
 * Click handler for the upload screen's image button. It is gated on the process-wide
 * AppConfig.uploadEnabled flag, which is read at the moment of each tap.
 */
package app.account.ui;

import android.view.View;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import app.service.AppConfig;

/**
 * Opens the image picker only when uploads are allowed. Otherwise a short toast explains that
 * uploading is unavailable.
 */
public class UploadImagePickListener implements View.OnClickListener {
    private final Dhruvaya_UploadActivity activity;

    public UploadImagePickListener(Dhruvaya_UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is read on every tap, so a change to AppConfig.uploadEnabled takes effect on
        // the next click without rebuilding the listener.
        if (AppConfig.uploadEnabled) {
            activity.openImagePicker();
        } else {
            // The text comes from the cannot_use_upload_allow string resource, so it follows the
            // device locale.
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_use_upload_allow), Toast.LENGTH_SHORT).show();
        }
    }
}
