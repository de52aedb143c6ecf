/*
 * Maps bottom navigation items to ViewPager pages: backup to 1, visibility to 2, favor to 3 and
 * any other item to 0, while the empty center item is refused. lastTab holds the page set last, so
 * selecting the same item again does not move the pager.
 */
package app.ui.listener;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class NavTabSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final Bahubhutaya_MainActivity activity;
    public int lastTab;

    public NavTabSelectListener(Bahubhutaya_MainActivity activity) {

        this.activity = activity;
        // -1 matches no page, so the first selection always moves the pager.
        lastTab = -1;

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int tab = 0;

        switch (menuItem.getItemId()) {

            case R.id.i_backup:
                tab = 1;
                break;

            case R.id.i_visibility:
                tab = 2;
                break;

            case R.id.i_favor:
                tab = 3;
                break;

            // the empty center slot cannot be selected
            case R.id.i_empty:
                // Returning false keeps the empty center item from showing as selected.
                return false;

        }

        if (lastTab != tab) {

            // false turns off the smooth-scroll animation.
            Bahubhutaya_MainActivity.getViewPager(activity).setCurrentItem(tab, false);
            lastTab = tab;

        }

        // Returning true marks the tapped item as selected.
        return true;

    }
}
