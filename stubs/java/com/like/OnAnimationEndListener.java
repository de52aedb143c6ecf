// Stand-in for the LikeButton library's OnAnimationEndListener (not served).
package com.like;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
