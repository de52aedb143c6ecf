// Stand-in for the LikeButton library's OnLikeListener (not served).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
