/*
 * Handles taps on the Woow reaction button of PostDetailFragment. Liking shows the loading layout,
 * undoes the reaction stored for this video and queues the wow request. Unliking removes the Woow
 * reaction and records "none" under the same key, so the next liked call has nothing to undo.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class WoowReactionListener implements com.like.OnLikeListener {
    public final PostDetailFragment fragment;

    public WoowReactionListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // The loading layout is shown before the saved reaction for "reaction_<id>" is undone, then
        // the wow request's count reply goes to WowCountCallback.
        Integer videoId = PostDetailFragment.getVideoId(this.fragment);
        this.fragment.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        // The stored reaction name is passed as read. removeReaction decides what to undo from it,
        // including the "none" written by unLiked.
        this.fragment.removeReaction(this.fragment.preferences.getString("reaction_" + videoId));
        // enqueue is asynchronous, so the loading layout stays shown after liked returns, until a
        // callback hides it.
        ApiClient.getClient().create(ApiService.class).wow(videoId).enqueue(new WowCountCallback(this.fragment));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unliking calls removeWoow, highlights no reaction and saves "none" for this video.
        this.fragment.removeWoow(PostDetailFragment.getVideoId(this.fragment));
        this.fragment.highlightReaction("none");
        // The key must match the one read in liked, "reaction_" plus the video id, or a later tap
        // would undo the wrong reaction.
        PostDetailFragment.getPreferences(this.fragment).putString("reaction_" + PostDetailFragment.getVideoId(this.fragment), "none");
    }
}
