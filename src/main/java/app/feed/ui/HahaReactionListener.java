/*
 * Connects the haha reaction button of PostDetailFragment to the API. Turning it on undoes the
 * previously saved reaction and adds haha; turning it off removes haha and records none.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class HahaReactionListener implements com.like.OnLikeListener {
    public final PostDetailFragment fragment;

    public HahaReactionListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // The loading layout is shown before the saved reaction for "reaction_<id>" is undone, then
        // the haha request's count reply goes to HahaCountCallback.
        Integer videoId = PostDetailFragment.getVideoId(this.fragment);
        this.fragment.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        this.fragment.removeReaction(this.fragment.preferences.getString("reaction_" + videoId));
        // A fresh ApiService proxy is created on each press, and the count reply is delivered on
        // the main thread through ApiClient's callback executor.
        ApiClient.getClient().create(ApiService.class).haha(videoId).enqueue(new HahaCountCallback(this.fragment));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unliking calls removeHaha, highlights no reaction and saves "none" for this video.
        this.fragment.removeHaha(PostDetailFragment.getVideoId(this.fragment));
        this.fragment.highlightReaction("none");
        PostDetailFragment.getPreferences(this.fragment).putString("reaction_" + PostDetailFragment.getVideoId(this.fragment), "none");
    }
}
