package app.ui.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class PagerPeekHelper implements ViewPager.PageTransformer {

    public ViewPager pager;
    public int peekWidth;

    public PagerPeekHelper(Context context) {
        // 180dp converted to pixels
        peekWidth = (int) (180 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Slides beside the current one shrink a little; their edges show in the pager's padding. */
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setScaleX(1 - offset * 0.1f);
        page.setScaleY(1 - offset * 0.1f);
    }

}
