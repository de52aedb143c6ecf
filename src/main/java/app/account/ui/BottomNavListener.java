/*
 * Switches the main activity's content when a bottom navigation item is chosen. Each handled item
 * resets the menu state, closes the search view, sets the toolbar title and replaces the fragment
 * in framelayout_main with a new instance under a fixed tag. Home and favourites also update the
 * screen title. The reward-point item first stores "false" as the payment-withdraw value, which
 * the reward screen then receives as its argument.
 */
package app.account.ui;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.reward.ui.MainFragment;
import app.reward.ui.ProfileFragment;
import app.reward.ui.RewardPointFragment;
import app.reward.ui.FavoritesFragment;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final Dhruvaya_MainActivity activity;

    public BottomNavListener(Dhruvaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Group 0 is made checkable with exclusive checking, so only one item shows as selected,
        // before the activity refreshes its bottom items.
        Dhruvaya_MainActivity.getBottomNav(activity).getMenu().setGroupCheckable(0, true, true);
        activity.checkBottomNavItems();

        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                activity.resetMenuState();
                // Home also checks the first drawer item, so the drawer and the bottom bar show
                // the same selection.
                Dhruvaya_MainActivity.getNavigationView(activity).getMenu().getItem(0).setChecked(true);
                activity.closeSearchView();
                Dhruvaya_MainActivity.toolbar.setTitle(activity.getResources().getString(R.string.home));
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.framelayout_main, new MainFragment(), activity.getResources().getString(R.string.home));
                fragmentTransaction.commit();
                activity.setScreenTitle(activity.getResources().getString(R.string.home));
                return true;

            case R.id.nav_profile:
                activity.resetMenuState();
                activity.closeSearchView();
                Dhruvaya_MainActivity.toolbar.setTitle(activity.getResources().getString(R.string.profile));
                FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
                trans.replace(R.id.framelayout_main, new ProfileFragment(), "user_data");
                trans.commit();
                return true;

            case R.id.favourite:
                activity.resetMenuState();
                activity.closeSearchView();
                Dhruvaya_MainActivity.toolbar.setTitle(activity.getResources().getString(R.string.favorites));
                FragmentTransaction favouritesFragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                favouritesFragmentTransaction.replace(R.id.framelayout_main, new FavoritesFragment(), activity.getResources().getString(R.string.favorites));
                favouritesFragmentTransaction.commit();
                activity.setScreenTitle(activity.getResources().getString(R.string.favorites));
                return true;

            case R.id.nav_reward_point:
                // This is stored before the bundle is built, so the fragment always gets "false"
                // on this path, while the configuration response can pass "true".
                Dhruvaya_MainActivity.setPaymentWithdraw(activity, "false");
                activity.resetMenuState();
                activity.closeSearchView();
                Dhruvaya_MainActivity.toolbar.setTitle(activity.getResources().getString(R.string.reward_point));
                Fragment fragment_main = null;
                fragment_main = new RewardPointFragment();
                Bundle bundle_point = new Bundle();
                bundle_point.putString("payment_withdraw", Dhruvaya_MainActivity.getPaymentWithdraw(activity));
                fragment_main.setArguments(bundle_point);

                FragmentTransaction frag_point = activity.getSupportFragmentManager().beginTransaction();
                frag_point.replace(R.id.framelayout_main, fragment_main, "point");
                frag_point.commit();
                return true;

        }
        // Returning false for an unknown id tells BottomNavigationView not to show that item as
        // selected; the handled cases return true.
        return false;
    }

}
