/*
 * Passes every touch on the view to the gesture detector and returns false, so the view still
 * handles the event itself. The pager argument is not stored.
 */
package app.ui.pager;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_View.ClickableViewPager;

public class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(ClickableViewPager pager, GestureDetector detector) {
        gestureDetector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

}
