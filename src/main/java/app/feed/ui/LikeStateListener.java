package app.feed.ui;

import com.like.LikeButton;

public class LikeStateListener implements d.l.h_2 {

    public final PostDetailFragment fragment;


    public LikeStateListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks call toggleFavourite, so each state change flips the favourite once.
     */
    @Override
    public void a(LikeButton likeButton) {

        fragment.toggleFavourite();
    }

    @Override
    public void b(LikeButton likeButton) {

        fragment.toggleFavourite();
    }
}
