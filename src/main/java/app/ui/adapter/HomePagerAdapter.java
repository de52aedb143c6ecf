package app.ui.adapter;

import android.app.Activity;
import android.os.Bundle;

import b.b.h.a.B;
import b.b.h.a.j_2;
import b.b.h.a.q;

import app.reward.ui.CategoryFragment;
import app.reward.ui.CategoryFragment3;
import app.reward.ui.HomeFragment;

/**
 * Page 0 is home, the last page is the category screen, and every page in between is a category
 * page.
 */
public class HomePagerAdapter extends B {

    public int pageCount, categoryIndex = 0;

    public HomePagerAdapter(q fm, int pageCount, Activity activity) {
        super(fm);
        this.pageCount = pageCount;
        // With pageCount 1 this is 0, but position 0 is checked first, so the home page wins.
        categoryIndex = (pageCount - 1);
    }

    @Override
    public j_2 a(int position) {
        if (position == 0) {
            return new HomeFragment();
        } else if (position == categoryIndex) {
            j_2 fragment = new CategoryFragment3();
            Bundle bundle = new Bundle();
            bundle.putString("type", "home_category");
            fragment.setArguments(bundle);
            return fragment;
        } else {
            j_2 fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            // Middle pages get their own position so each CategoryFragment knows which page it is.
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
