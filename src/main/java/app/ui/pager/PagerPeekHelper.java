/*
 * Holds a peek width in pixels, computed from the screen density; the page transform leaves pages
 * as they are.
 */
package app.ui.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class PagerPeekHelper implements ViewPager.PageTransformer {

    public ViewPager pager;
    public int peekWidth;

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel. For example, density 2.625 gives
     * 472.5, which becomes 473.
     */
    public PagerPeekHelper(Context context) {
        // 180dp converted to pixels
        peekWidth = (int) (180 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The neighbouring slides already peek in through the pager's padding; pages stay as laid out. */
    @Override
    public void transformPage(View page, float position) {
    }

}
