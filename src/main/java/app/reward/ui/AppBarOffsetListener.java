/*
 * Shows or hides the toolbar menu's point counter as the app bar scrolls. Each offset is compared
 * with the bar's total scroll range. Both menu views appear when the bar is fully collapsed and
 * hide once it leaves that state.
 */
package app.reward.ui;

import android.support.design.widget.AppBarLayout;
import android.view.View;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * -1 means not read yet; the range is cached on the first callback and never re-read.
     */
    public int totalScrollRange;
    public boolean fullyCollapsed;
    public final RewardPointFragment fragment;

    public AppBarOffsetListener(RewardPointFragment fragment) {
        this.fragment = fragment;
        fullyCollapsed = false;
        totalScrollRange = -1;
    }

    // The menu point counter is shown only while the app bar is fully collapsed.
    @Override
    public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {

        if (totalScrollRange == -1) {
            totalScrollRange = appBar.getTotalScrollRange();
        }

        // The offset runs from 0 (expanded) down to minus the range, so with a range of 300 an
        // offset of -300 sums to 0 and counts as collapsed.
        if (totalScrollRange + verticalOffset == 0) {
            fullyCollapsed = true;

            // Points stay null until a profile response stores them, and until then the counter
            // stays hidden.
            if (RewardPointFragment.getPoints(fragment) != null) {
                RewardPointFragment.getMenuPointCount(fragment).setVisibility(View.VISIBLE);
                RewardPointFragment.getMenuPoints(fragment).setVisibility(View.VISIBLE);
            }
        } else if (fullyCollapsed) {
            fullyCollapsed = false;

            if (RewardPointFragment.getPoints(fragment) != null) {
                RewardPointFragment.getMenuPointCount(fragment).setVisibility(View.GONE);
                RewardPointFragment.getMenuPoints(fragment).setVisibility(View.GONE);
            }
        }
    }

}
