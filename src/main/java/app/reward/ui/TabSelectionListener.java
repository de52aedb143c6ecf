/*
 * Moves the fragment's pager to the page of whichever tab is tapped, reaching the fragment through
 * the response handler. Unselecting or reselecting a tab does nothing.
 */
package app.reward.ui;

import android.support.design.widget.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final PointsResponseHandler handler;

    public TabSelectionListener(PointsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        RewardPointFragment.getViewPager(handler.fragment).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        return;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        return;
    }

}
