/*
 * Connects the love reaction button of PostDetailFragment to the reactions API. Pressing it swaps
 * the saved reaction for love; releasing it removes love and stores none for the video.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class LoveReactionListener implements com.like.OnLikeListener {
    public final PostDetailFragment fragment;

    public LoveReactionListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // The reaction saved for this video under "reaction_<id>" is undone before the love request,
        // whose count reply goes to LoveCountCallback.
        Integer videoId = PostDetailFragment.getVideoId(this.fragment);
        this.fragment.removeReaction(this.fragment.preferences.getString("reaction_" + videoId));
        // The loading layout is shown only after removeReaction returns, whereas the haha listener
        // shows it first.
        this.fragment.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        // A new ApiService proxy is created from the shared client on every press.
        ApiClient.getClient().create(ApiService.class).love(videoId).enqueue(new LoveCountCallback(this.fragment));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unliking calls removeLove, highlights no reaction and saves "none" for this video.
        this.fragment.removeLove(PostDetailFragment.getVideoId(this.fragment));
        this.fragment.highlightReaction("none");
        PostDetailFragment.getPreferences(this.fragment).putString("reaction_" + PostDetailFragment.getVideoId(this.fragment), "none");
    }
}
