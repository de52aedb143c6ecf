/*
 * Supplies the home pager's pages: position 0 is a HomeFragment, the last position is a
 * CategoryGridFragment of type home_category, and every position in between is a CategoryFragment
 * told its position and type viewPager.
 */
package app.ui.adapter;

import android.app.Activity;
import android.os.Bundle;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import app.reward.ui.CategoryFragment;
import app.reward.ui.CategoryGridFragment;
import app.reward.ui.HomeFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public int pageCount, categoryIndex = 0;

    public HomePagerAdapter(FragmentManager fm, int pageCount, Activity activity) {
        super(fm);
        this.pageCount = pageCount;
        // With pageCount 5, categoryIndex is 4, so positions 1 to 3 become CategoryFragment pages.
        categoryIndex = (pageCount - 1);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is tested first, so with pageCount 1 the only page is HomeFragment even
        // though categoryIndex is also 0.
        if (position == 0) {
            return new HomeFragment();
        } else if (position == categoryIndex) {
            Fragment fragment = new CategoryGridFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "home_category");
            fragment.setArguments(bundle);
            return fragment;
        } else {
            Fragment fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("type", "viewPager");
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
