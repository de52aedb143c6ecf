package app.ui.adapter;

import android.app.Activity;

import b.b.h.a.B;
import b.b.h.a.j_2;
import b.b.h.a.q;

import app.reward.ui.UserListFragment;
import app.reward.ui.UserRecordFragment;

/**
 * Positions 0 and 1 map to fragments and any other position returns null, so a count above two
 * reaches that null.
 */
public class TabPagerAdapter extends B {
    public int count;

    public TabPagerAdapter(q fragmentManager, int tabCount, Activity activity) {
        super(fragmentManager);
        this.count = tabCount;
    }

    @Override
    public j_2 a(int position) {
        switch (position) {
            case 0:
                return new UserRecordFragment();
            case 1:
                return new UserListFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
