/*
 * Links the favourite button on the post screen to PostDetailFragment.toggleFavourite. The
 * button's new state is not passed on, so the fragment's own state decides the result.
 */
package app.feed.ui;

import com.like.LikeButton;

public class FavouriteToggleListener implements com.like.OnLikeListener {

    public final PostDetailFragment fragment;


    public FavouriteToggleListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks call toggleFavourite, so each state change flips the favourite once.
     */
    @Override
    public void liked(LikeButton likeButton) {

        fragment.toggleFavourite();
    }

    @Override
    public void unLiked(LikeButton likeButton) {

        fragment.toggleFavourite();
    }
}
