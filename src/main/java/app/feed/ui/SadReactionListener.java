/*
 * Handles taps on the sad reaction button of PostDetailFragment. Liking undoes whichever reaction
 * the preferences record for this video, shows the loading layout and queues the sad request.
 * Unliking removes the sad reaction and records "none", so the stored key no longer names a
 * reaction.
 */
package app.feed.ui;

import android.view.View;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class SadReactionListener implements com.like.OnLikeListener {
    public final PostDetailFragment fragment;

    public SadReactionListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // The saved reaction for "reaction_<id>" is undone before the sad request, whose count reply
        // goes to SadCountCallback.
        Integer videoId = PostDetailFragment.getVideoId(this.fragment);
        // The value read here was written by an earlier liked or unLiked call under the same key.
        // Passing it to removeReaction drops the old reaction before the new one is counted.
        this.fragment.removeReaction(this.fragment.preferences.getString("reaction_" + videoId));
        this.fragment.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        // enqueue runs the call asynchronously, so liked returns before any count arrives.
        ApiClient.getClient().create(ApiService.class).sad(videoId).enqueue(new SadCountCallback(this.fragment));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unliking calls removeSad, highlights no reaction and saves "none" for this video.
        this.fragment.removeSad(PostDetailFragment.getVideoId(this.fragment));
        this.fragment.highlightReaction("none");
        // The key must match the one read in liked, "reaction_" plus the video id. Otherwise the
        // next tap would undo the wrong reaction.
        PostDetailFragment.getPreferences(this.fragment).putString("reaction_" + PostDetailFragment.getVideoId(this.fragment), "none");
    }
}
