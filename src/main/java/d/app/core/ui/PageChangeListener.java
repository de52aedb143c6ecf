package d.app.core.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_IntroActivity;

/**
 * Intro pages: the bottom bar with the skip button hides on the last slide.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Bahubhutaya_IntroActivity activity;

    public PageChangeListener(Bahubhutaya_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = position == Bahubhutaya_IntroActivity.getViewPager(activity).getAdapter().getCount() - 1;
        Bahubhutaya_IntroActivity.getSlideLayout(activity).setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
