/*
 * Animation listener that makes the fragment's comments card visible as soon as the showing
 * animation starts.
 */
package app.feed.ui;

import android.view.View;
import android.view.animation.Animation;

public class ShowAnimationListener implements Animation.AnimationListener {
    public final PostDetailFragment fragment;

    public ShowAnimationListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Showing the card at the start lets the animation play on a visible view; if it were
        // shown at the end, the animation would run unseen.
        PostDetailFragment.getCommentsCard(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
