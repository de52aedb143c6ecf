/*
 * Gesture listener for ClickableViewPager: it turns a single tap into an item click on the page
 * currently shown.
 */
package app.ui.pager;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_View.ClickableViewPager;

public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final ClickableViewPager pager;

    public SingleTapListener(ClickableViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The position comes from getCurrentItem at tap time, not from where the touch landed; if
        // no onItemClickListener is set, this throws NullPointerException.
        pager.onItemClickListener.onItemClick(pager.getCurrentItem());
        // Returning true marks the tap as handled.
        return true;
    }

}
