package d.app.core.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_EditActivity;

/**
 * The edit screen's submit button: validates and sends the profile.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final Bahubhutaya_EditActivity activity;

    public SubmitClickListener(Bahubhutaya_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitForm();
    }
}
