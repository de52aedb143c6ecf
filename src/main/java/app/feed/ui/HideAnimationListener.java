/*
 * Animation listener that hides the fragment's comments card once the hiding animation finishes.
 */
package app.feed.ui;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener implements Animation.AnimationListener {
    public final PostDetailFragment fragment;

    public HideAnimationListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding only at the end keeps the card visible while it animates out; hiding earlier
        // would cut the animation off.
        PostDetailFragment.getCommentsCard(fragment).setVisibility(View.GONE);
    }
}
