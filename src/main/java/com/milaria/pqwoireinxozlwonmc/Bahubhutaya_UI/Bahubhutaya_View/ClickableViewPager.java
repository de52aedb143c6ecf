/*
 * Adds tap detection to a ViewPager: the constructor wraps a GestureDetector fed by
 * SingleTapListener in a GestureTouchListener, and the public onItemClickListener field holds the
 * callback that takes a page index.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;

import app.ui.pager.GestureTouchListener;
import app.ui.pager.SingleTapListener;

/**
 * A ViewPager that reports a single tap on its current page.
 */
public class ClickableViewPager extends ViewPager {

    /**
     * Null until setOnItemClickListener is called.
     */
    public OnItemClickListener onItemClickListener;

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor exists, so the pager can be inflated from a layout
        // but not built with new ClickableViewPager(context).
        setOnTouchListener(new GestureTouchListener(this, new GestureDetector(context, new SingleTapListener(this))));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
