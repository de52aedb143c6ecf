/*
 * Click handler for the upload screen's submit button. It reaches the screen's title field and
 * input method manager through static getters on the activity.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

/**
 * Submits the upload after clearing focus from the title field and hiding its keyboard.
 */
public class UploadSubmitListener implements View.OnClickListener  {
    private final Dhruvaya_UploadActivity activity;

    public UploadSubmitListener(Dhruvaya_UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dhruvaya_UploadActivity.getTitleEditText(activity).clearFocus();

        // Uses the title field's window token so the keyboard for that window is closed.
        Dhruvaya_UploadActivity.getInputMethodManager(activity).hideSoftInputFromWindow(Dhruvaya_UploadActivity.getTitleEditText(activity).getWindowToken(), 0);

        // Runs after the keyboard request, so submitUpload starts with the title field no longer
        // focused.
        activity.submitUpload();
    }
}
