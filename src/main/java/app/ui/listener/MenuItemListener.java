/*
 * Handles the floating search bar's menu. The language, downloads and settings items each start
 * their activity. Edit profile starts the edit activity only for a signed-in user. Opening the
 * language screen also finishes the main activity. Item ids not listed below are ignored.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.MenuItem;

import app.main.core.storage.AppPrefs;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_DownloadsActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_EditActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_LanguageActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SettingsActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class MenuItemListener implements FloatingSearchView.OnMenuItemClickListener {

    public final Bahubhutaya_MainActivity activity;

    public MenuItemListener(Bahubhutaya_MainActivity activity) {
        this.activity = activity;
    }

    /*
    * SearchView Menu Item Callback
    * */

    @Override
    public void onActionMenuItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_language:
                activity.startActivity(new Intent(activity, Bahubhutaya_LanguageActivity.class));
                // Finishing here keeps the main activity from being left behind the language
                // screen.
                activity.finish();
                break;
            case R.id.action_downloads:
                activity.startActivity(new Intent(activity, Bahubhutaya_DownloadsActivity.class));
                break;
            case R.id.action_settings:
                activity.startActivity(new Intent(activity, Bahubhutaya_SettingsActivity.class));
                break;
            // Edit profile is open to a signed-in user only
            case R.id.action_edit_profile:
                AppPrefs prefs = new AppPrefs(activity.getApplicationContext());
                // Only the exact string "TRUE" counts as signed in; anything else does nothing.
                if (prefs.getString("LOGGED").equals("TRUE")) {
                    // The stored user id string is parsed to an int for the "id" extra; a
                    // non-numeric value makes parseInt throw NumberFormatException.
                    activity.startActivity(new Intent(activity, Bahubhutaya_EditActivity.class).putExtra("id", Integer.parseInt(prefs.getString("ID_USER"))));
                }
                break;
        }

    }

}
