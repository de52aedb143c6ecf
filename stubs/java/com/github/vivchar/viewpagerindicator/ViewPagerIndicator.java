// Stand-in for the ViewPagerIndicator library (not served): one dot per page, the current page's
// dot filled, following the pager.
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private ViewPager pager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (dotSize * Math.max(1, 2 * count() - 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float left = (getWidth() - dotSize * (2 * count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + dotSize * (2 * i + 0.5f), getHeight() / 2f, dotSize / 2f, paint);
        }
    }
}
