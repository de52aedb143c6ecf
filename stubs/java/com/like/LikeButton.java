// Stand-in for the LikeButton library's toggle view (not served): a round button with its description word,
// filled when liked. A tap flips it, tells the like listener, then the animation-end listener.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean liked;
    private OnLikeListener likeListener;
    private OnAnimationEndListener animationEndListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        // Called at once, since nothing animates; the library calls it only after its like
        // animation finishes.
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd(this);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(!isEnabled() ? Color.LTGRAY : liked ? Color.rgb(229, 57, 53) : Color.DKGRAY);
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        if (getContentDescription() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(liked ? Color.WHITE : Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius / 2f);
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, getHeight() / 2f + radius / 6f, paint);
        }
    }
}
