package app.ui.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class PagerPeekHelper implements ViewPager.g_2 {

    public ViewPager pager;
    public int peekWidth;

    public PagerPeekHelper(Context context) {
        // 180dp converted to pixels
        peekWidth = (int) (180 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
