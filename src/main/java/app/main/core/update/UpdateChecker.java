/*
 * Reads an update descriptor from a JSON response and may show an update dialog. The build's
 * version code is compared with "store_version_code". A "force" type shows a dialog that cannot be
 * canceled and has an Exit button. A "normal" type shows a cancelable dialog only once per build
 * version, tracked in the shared UpdatePrefs preferences. Any other type shows nothing.
 */
package app.main.core.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import android.support.v7.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {

    /**
     * Static and shared; when no dialog is due it is left unchanged, so it keeps the value from
     * the last call that prompted.
     */
    public static boolean forceUpdate = false;

    /**
     * Throws JSONException when the response is not JSON, or when "update_dialog" or any of its
     * three keys is missing or has the wrong type.
     */
    public static void checkUpdate(Activity activity, String returnResponse) throws JSONException {

        JSONObject jsonObj = new JSONObject(returnResponse);

        final int storeCode = jsonObj.getJSONObject("update_dialog").getInt("store_version_code");
        final String type = jsonObj.getJSONObject("update_dialog").getString("type");
        String packageName = jsonObj.getJSONObject("update_dialog").getString("package");

        // version code of this build
        final int appVersionCode = 3;

        // Opened once, then kept in UpdatePrefs for later calls.
        if (UpdatePrefs.prefs == null) UpdatePrefs.prefs = activity.getSharedPreferences("app_pref", Context.MODE_PRIVATE);

        // An empty "package" value falls back to this app's own package for the Update button.
        if (TextUtils.isEmpty(packageName)) packageName = activity.getPackageName();

        // Example: a store code of 5 with type "normal" passes this check; a store code of 3 or
        // lower, or type "none", exits with no dialog.
        if (appVersionCode < storeCode && !type.equalsIgnoreCase("none")) {

            if (type.equalsIgnoreCase("force")) {

                forceUpdate = true;

            } else if (type.equalsIgnoreCase("normal")) {

                forceUpdate = false;

                // Example: the stored value is 0 when nothing was saved, and 0 differs from the
                // build code 3, so 3 is stored and the dialog shows; the next call finds 3 and
                // returns without a dialog.
                final int promptedVersionCode = UpdatePrefs.prefs.getInt("app_version", 0);

                if (promptedVersionCode == appVersionCode) return; else {

                    final SharedPreferences.Editor editor = UpdatePrefs.prefs.edit();

                    editor.putInt("app_version", appVersionCode);
                    // commit() writes synchronously, so the mark is saved before the dialog
                    // appears.
                    editor.commit();

                }

            } else return;

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            // A forced update cannot be closed with Back or by tapping outside the dialog.
            builder.setCancelable(!forceUpdate);
            builder.setTitle("Update");
            builder.setMessage("New version of aap available on play store please update for more interesting features.!");
            // UpdateNowListener receives the activity and the resolved package name.
            builder.setPositiveButton("Update", new UpdateNowListener(activity, packageName));

            if (forceUpdate) {
                builder.setNegativeButton("Exit", new UpdateExitListener(activity));
            } else {
                builder.setNegativeButton("Cancel", new UpdateCancelListener());
            }
            builder.create().show();

        }
    }

}
