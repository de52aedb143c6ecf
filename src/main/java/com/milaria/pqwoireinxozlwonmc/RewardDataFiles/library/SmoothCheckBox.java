/*
 * Draws a square check box itself and keeps its checked state. A click toggles it through
 * performClick; setChecked redraws and calls the listener only when the state changes; onDraw
 * scales the stroke and the tick to the view's size.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A check box drawn as a square: an outline when unchecked, filled with a tick when checked.
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    /**
     * One Paint is reused for every draw, and onDraw resets its width, color and style each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made clickable so that taps reach performClick.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // toggle runs before super, so the checked-change listener fires before any ordinary click
        // listener.
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An equal value returns early with no redraw and no callback; for example,
        // setChecked(true) on a checked box does nothing.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width: a view 100 px wide gets a 10 px stroke, and the
        // square spans 10 to 90 on x.
        float stroke = getWidth() / 10f;
        paint.setStrokeWidth(stroke);
        paint.setColor(checked ? Color.rgb(0x2E, 0x7D, 0x32) : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        // The rectangle is inset by the stroke on every side so its edge is not clipped.
        canvas.drawRect(stroke, stroke, getWidth() - stroke, getHeight() - stroke, paint);
        if (checked) {
            paint.setColor(Color.WHITE);
            // The tick is two lines at fixed fractions of the size: on a 100 by 100 box they run
            // from (25,50) to (45,70) and then up to (75,30), drawn with the same stroke width.
            canvas.drawLine(getWidth() * 0.25f, getHeight() * 0.5f, getWidth() * 0.45f, getHeight() * 0.7f, paint);
            canvas.drawLine(getWidth() * 0.45f, getHeight() * 0.7f, getWidth() * 0.75f, getHeight() * 0.3f, paint);
        }
    }
}
