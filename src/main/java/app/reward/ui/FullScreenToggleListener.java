/*
 * Each tap first plays the bounce animation on the fullscreen button. Leaving fullscreen restores
 * 10-pixel card margins, sizes the thumbnail and the player to the screen width by half that
 * width, and shows the detail and related sections. Entering fullscreen removes the margins,
 * stretches the player to fill its parent and hides both sections. The button icon is switched to
 * match the new state.
 */
package app.reward.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.milaria.pqwoireinxozlwonmc.R;

/**
 * Toggles the player between fullscreen and normal view, using the fragment's inFullscreen flag as
 * the fullscreen state.
 */
public class FullScreenToggleListener implements View.OnClickListener {
    public final VideoDetailFragment fragment;

    public FullScreenToggleListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        VideoDetailFragment.getFullscreenButton(fragment).startAnimation(VideoDetailFragment.getBounceAnimation(fragment));

        if (VideoDetailFragment.isFullscreen(fragment)) {
            // The flag is flipped first, so the next tap takes the other branch.
            VideoDetailFragment.setFullscreen(fragment, false);
            VideoDetailFragment.getFullscreenButton(fragment).setImageDrawable(fragment.getResources().getDrawable(R.drawable.dhruvaya_full_screen));
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) VideoDetailFragment.getCardView(fragment).getLayoutParams();
            marginLayoutParams.setMargins(10, 10, 10, 10);
            // requestLayout is needed because the margins were changed in place on the existing
            // params object.
            VideoDetailFragment.getCardView(fragment).requestLayout();

            // The height is half the width, a 2:1 frame; for example, a 1080-pixel-wide screen
            // gives 1080 by 540.
            VideoDetailFragment.getThumbnail(fragment).setLayoutParams(new RelativeLayout.LayoutParams(VideoDetailFragment.getScreenWidth(fragment), VideoDetailFragment.getScreenWidth(fragment) / 2));
            VideoDetailFragment.getPlayerView(fragment).setLayoutParams(new RelativeLayout.LayoutParams(VideoDetailFragment.getScreenWidth(fragment), VideoDetailFragment.getScreenWidth(fragment) / 2));

            VideoDetailFragment.getDetailLayout(fragment).setVisibility(View.VISIBLE);
            VideoDetailFragment.getRelatedLayout(fragment).setVisibility(View.VISIBLE);
        } else {
            VideoDetailFragment.setFullscreen(fragment, true);
            VideoDetailFragment.getFullscreenButton(fragment).setImageDrawable(fragment.getResources().getDrawable(R.drawable.dhruvaya_exitfull_screen));
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) VideoDetailFragment.getCardView(fragment).getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            VideoDetailFragment.getCardView(fragment).requestLayout();

            // Only the player is resized here; the thumbnail keeps its half-width size.
            VideoDetailFragment.getPlayerView(fragment).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            VideoDetailFragment.getDetailLayout(fragment).setVisibility(View.GONE);
            VideoDetailFragment.getRelatedLayout(fragment).setVisibility(View.GONE);
        }
    }
}
