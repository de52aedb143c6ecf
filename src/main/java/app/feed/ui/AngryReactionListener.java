/*
 * Connects the angry reaction button of PostDetailFragment to the API. Turning it on replaces any
 * earlier reaction with angry, and turning it off removes angry. The per-video reaction name
 * stored in preferences is how a later reaction knows what to undo.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class AngryReactionListener implements com.like.OnLikeListener {
    public final PostDetailFragment fragment;

    public AngryReactionListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // The saved reaction for "reaction_<id>" is undone before the angry request, whose count
        // reply goes to AngryCountCallback.
        Integer videoId = PostDetailFragment.getVideoId(this.fragment);
        this.fragment.removeReaction(this.fragment.preferences.getString("reaction_" + videoId));
        // As in the like and love listeners, the loading layout appears only after removeReaction
        // has run.
        this.fragment.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        // A new ApiService proxy is created from the shared Retrofit client on every press.
        ApiClient.getClient().create(ApiService.class).angry(videoId).enqueue(new AngryCountCallback(this.fragment));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unliking calls removeAngry, highlights no reaction and saves "none" for this video.
        this.fragment.removeAngry(PostDetailFragment.getVideoId(this.fragment));
        this.fragment.highlightReaction("none");
        PostDetailFragment.getPreferences(this.fragment).putString("reaction_" + PostDetailFragment.getVideoId(this.fragment), "none");
    }
}
