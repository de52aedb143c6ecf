/*
 * Connects the like button of PostDetailFragment to the reactions API. Turning it on undoes
 * whatever reaction is saved for the video and adds a like; turning it off removes the like and
 * records none.
 */
package app.feed.ui;

import android.view.View;

import com.like.LikeButton;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

public class LikeReactionListener implements com.like.OnLikeListener {
    public final PostDetailFragment fragment;

    public LikeReactionListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void liked(LikeButton likeButton) {
        Integer id = PostDetailFragment.getVideoId(fragment);
        // The stored reaction is read under "reaction_" plus the video id, for example
        // "reaction_42".
        fragment.removeReaction(fragment.preferences.getString("reaction_" + id));
        fragment.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        // The loading layout stays visible until LikeCountCallback hides it.
        ApiClient.getClient().create(ApiService.class).like(id).enqueue(new LikeCountCallback(fragment));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // removeLike is given the video id directly, whereas liking first looks up the saved
        // reaction name.
        fragment.removeLike(PostDetailFragment.getVideoId(fragment));
        fragment.highlightReaction("none");
        // This stores "none" under the same per-video key, so the next read finds no reaction.
        PostDetailFragment.getPreferences(fragment).putString("reaction_" + PostDetailFragment.getVideoId(fragment), "none");
    }
}
