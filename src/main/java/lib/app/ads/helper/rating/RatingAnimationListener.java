package lib.app.ads.helper.rating;

import android.animation.Animator;

/** End of the rating dialog's intro animation: the dialog becomes usable. */
public class RatingAnimationListener implements Animator.AnimatorListener {
    public final RatingDialog ratingDialog;

    public RatingAnimationListener(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ratingDialog.updateState(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
