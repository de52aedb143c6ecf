/*
 * Keeps the bottom navigation in step with the ViewPager: when a page is selected, it selects the
 * menu item at the matching index and skips the empty center slot. The scroll callbacks do
 * nothing.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final Bahubhutaya_MainActivity activity;

    public PageChangeListener(Bahubhutaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        // skip the empty center item of the bottom bar
        if (i >= 2) i = i + 1;

        // Example: pages 0 and 1 keep menu indexes 0 and 1, page 2 becomes index 3 and page 3
        // becomes index 4.
        Bahubhutaya_MainActivity.getBottomNavigation(activity).setSelectedItemId(Bahubhutaya_MainActivity.getBottomNavigation(activity).getMenu().getItem(i).getItemId());

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
