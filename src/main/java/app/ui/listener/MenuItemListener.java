package app.ui.listener;

import android.content.Intent;
import android.view.MenuItem;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_LanguageActivity;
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

        // Item ids other than action_language are ignored.
        switch (item.getItemId()) {

            case R.id.action_language:
                activity.startActivity(new Intent(activity, Bahubhutaya_LanguageActivity.class));
                // Main finishes after starting the language screen, so Back does not return to it.
                activity.finish();
                break;
        }

    }

}
