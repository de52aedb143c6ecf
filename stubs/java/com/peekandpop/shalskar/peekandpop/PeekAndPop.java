// Stand-in for the PeekAndPop library (peek-and-pop dialog, not served): a long-press on an item of
// the root view's RecyclerView shows the given layout in a Dialog; taps on its views go to the click
// listener with the item's position, and dismissing it calls the release listener. The builder's
// fields and the listeners are named by how the app uses them.
package com.peekandpop.shalskar.peekandpop;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class PeekAndPop {
    private final Activity activity;
    private final int layoutId;
    private OnClickListener clickListener;
    private OnReleaseListener releaseListener;
    private int position;

    PeekAndPop(Builder builder) {
        activity = builder.activity;
        layoutId = builder.layoutId;
        final RecyclerView list = findRecyclerView(builder.recyclerView);
        if (list != null) {
            final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    View item = list.findChildViewUnder(e.getX(), e.getY());
                    int itemPosition = item == null ? RecyclerView.NO_POSITION : list.getChildAdapterPosition(item);
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        position = itemPosition;
                        show();
                    }
                }
            });
            list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    detector.onTouchEvent(e);
                    return false;
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnReleaseListener(OnReleaseListener releaseListener) {
        this.releaseListener = releaseListener;
    }

    /** Shows the layout for the last long-pressed item (position 0 before any). */
    public void show() {
        final int shownPosition = position;
        final View content = activity.getLayoutInflater().inflate(layoutId, null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (releaseListener != null) {
                    releaseListener.onRelease(content, shownPosition);
                }
            }
        });
        listenToClicks(content, shownPosition);
        dialog.show();
        if (clickListener != null) {
            clickListener.onShow(content, shownPosition);
        }
    }

    private void listenToClicks(View view, final int shownPosition) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listenToClicks(((ViewGroup) view).getChildAt(i), shownPosition);
            }
        } else if (view.getId() != View.NO_ID) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v, shownPosition);
                    }
                }
            });
        }
    }

    /** Taps on the shown layout: onClick gets the tapped view (switch on its id) and the item position. */
    public interface OnClickListener {
        void onShow(View contentView, int position);

        void onClick(View view, int position);
    }

    /** Called when the shown layout is dismissed. */
    public interface OnReleaseListener {
        void onRelease(View contentView, int position);
    }

    public static class Builder {
        public final Activity activity;
        public int layoutId;
        public View recyclerView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public PeekAndPop build() {
            return new PeekAndPop(this);
        }
    }
}
