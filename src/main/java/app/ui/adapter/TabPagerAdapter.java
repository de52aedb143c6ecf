/*
 * Supplies the fragments of a tab pager: position 0 builds a PointRecordsFragment and position 1
 * builds a WithdrawalHistoryFragment. The page count is whatever tab count the caller passed.
 */
package app.ui.adapter;

import android.app.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.reward.ui.WithdrawalHistoryFragment;
import app.reward.ui.PointRecordsFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public TabPagerAdapter(FragmentManager fragmentManager, int tabCount, Activity activity) {
        super(fragmentManager);
        this.count = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PointRecordsFragment();
            case 1:
                return new WithdrawalHistoryFragment();
            // Any other position yields null, so only the first two pages have a fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
