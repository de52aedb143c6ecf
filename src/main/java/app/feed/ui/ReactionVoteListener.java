package app.feed.ui;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class ReactionVoteListener implements d.l.h_2 {
    public final PostDetailFragment fragment;

    public ReactionVoteListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(LikeButton likeButton) {
        // The loading layout is shown before the saved reaction for "reaction_<id>" is sent, then
        // the wow request's count reply goes to WowCountCallback.
        Integer videoId = this.fragment.getVideoId();
        this.fragment.reactionsLoadingLayout.setVisibility(0);
        this.fragment.sendReaction(this.fragment.preferences.getString("reaction_" + videoId));
        ApiClient.getInstance().create(ApiService.class).wow(videoId).a(new WowCountCallback(this.fragment));
    }

    @Override
    public void b(LikeButton likeButton) {
        // Unliking calls sendWoow, highlights no reaction and saves "none" for this video.
        this.fragment.sendWoow(this.fragment.getVideoId());
        this.fragment.highlightReaction("none");
        this.fragment.getPreferences().putString("reaction_" + this.fragment.getVideoId(), "none");
    }
}
