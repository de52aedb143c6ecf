/*
 * Click handler for the upload screen's video button. On each tap it checks
 * AppConfig.uploadEnabled and either launches an implicit content-picking intent or shows the same
 * unavailable toast as the image button.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import app.service.AppConfig;

/**
 * Starts a system picker for MP4 videos when uploads are allowed. The result returns to the
 * activity under its video request code.
 */
public class UploadVideoPickListener implements View.OnClickListener {
    private final Dhruvaya_UploadActivity activity;

    public UploadVideoPickListener(Dhruvaya_UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.uploadEnabled) {
            Intent intent = new Intent();
            // Restricting the type to video/mp4 limits the picker to MP4 files.
            intent.setType("video/mp4");
            // GET_CONTENT lets the user choose a file of this type from any provider.
            intent.setAction("android.intent.action.GET_CONTENT");
            // The request code comes from the activity itself, so its result handling can tell
            // this result from others by matching the same value.
            activity.startActivityForResult(intent, Dhruvaya_UploadActivity.getVideoRequestCode(activity));
        } else {
            // Same string resource as the image button, so both buttons explain the block the same
            // way.
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_use_upload_allow), Toast.LENGTH_SHORT).show();
        }
    }
}
