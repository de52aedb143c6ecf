/*
 * Click handler that passes the stored activity to the static
 * Bahubhutaya_PermissionActivity.requestPermission.
 */
package app.ui.listener;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_PermissionActivity;

public class PermissionClickListener implements View.OnClickListener {

    public final Bahubhutaya_PermissionActivity activity;

    public PermissionClickListener(Bahubhutaya_PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bahubhutaya_PermissionActivity.requestPermission(activity);
    }

}
