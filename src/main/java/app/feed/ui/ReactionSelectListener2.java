package app.feed.ui;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class ReactionSelectListener2 implements d.l.h_2 {
    public final PostDetailFragment fragment;

    public ReactionSelectListener2(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(LikeButton likeButton) {
        // The saved reaction for "reaction_<id>" is sent before the sad request, whose count reply
        // goes to SadCountCallback.
        Integer videoId = this.fragment.getVideoId();
        this.fragment.sendReaction(this.fragment.preferences.getString("reaction_" + videoId));
        this.fragment.reactionsLoadingLayout.setVisibility(0);
        ApiClient.getInstance().create(ApiService.class).sad(videoId).a(new SadCountCallback(this.fragment));
    }

    @Override
    public void b(LikeButton likeButton) {
        // Unliking calls sendSad, highlights no reaction and saves "none" for this video.
        this.fragment.sendSad(this.fragment.getVideoId());
        this.fragment.highlightReaction("none");
        this.fragment.getPreferences().putString("reaction_" + this.fragment.getVideoId(), "none");
    }
}
