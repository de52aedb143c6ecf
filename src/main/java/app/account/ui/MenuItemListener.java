/*
 * Lets a menu item's action view always expand and collapse, since both callbacks return true; the
 * activity argument is not stored.
 */
package app.account.ui;

import android.view.MenuItem;


import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

public class MenuItemListener implements MenuItem.OnActionExpandListener {

    public MenuItemListener(Dhruvaya_MainActivity activity) {
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

}
