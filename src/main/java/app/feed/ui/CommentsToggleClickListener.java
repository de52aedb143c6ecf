/*
 * Toggles the comments card of PostDetailFragment with a slide animation and starts a fresh
 * comments request on every click. The request is sent before the animation starts, so its reply
 * may arrive while the card is still sliding or after it has slid away.
 */
package app.feed.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.milaria.pqwoireinxozlwonmc.R;

public class CommentsToggleClickListener implements View.OnClickListener {
    public final PostDetailFragment fragment;

    public CommentsToggleClickListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Shows the progress and hides the list and empty image before requesting comments for
        // this video; CommentsCallback handles the reply.
        fragment.commentListProgress.setVisibility(View.VISIBLE);
        fragment.commentsRecycler.setVisibility(View.GONE);
        fragment.emptyCommentImage.setVisibility(View.GONE);
        // Comments are refetched on every click, in either direction.
        ApiClient.getClient().create(ApiService.class).getPostComments(fragment.videoId).enqueue(new CommentsCallback(fragment));
        // Slide the comments card down while it is shown, up otherwise
        if (fragment.commentsCard.getVisibility() == View.VISIBLE) {
            // getActivity() is dereferenced directly, so the fragment must be attached when the
            // click arrives.
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity().getApplicationContext(),
                    R.anim.bahubhutaya_slide_down);
            // Slide-down gets HideAnimationListener and slide-up gets ShowAnimationListener; this
            // method sets no card visibility itself.
            animation.setAnimationListener(new HideAnimationListener(fragment));
            fragment.commentsCard.startAnimation(animation);
        } else {
            // Both branches load the animation through the activity's application context; only
            // the resource and the listener differ.
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity().getApplicationContext(),
                    R.anim.bahubhutaya_slide_up);
            animation.setAnimationListener(new ShowAnimationListener(fragment));
            fragment.commentsCard.startAnimation(animation);
        }
    }
}
