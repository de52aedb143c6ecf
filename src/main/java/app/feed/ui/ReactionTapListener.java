package app.feed.ui;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class ReactionTapListener implements d.l.h_2 {
    public final PostDetailFragment fragment;

    public ReactionTapListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(LikeButton likeButton) {
        // The loading layout is shown before the saved reaction for "reaction_<id>" is sent, then
        // the haha request's count reply goes to HahaCountCallback.
        Integer videoId = this.fragment.getVideoId();
        this.fragment.reactionsLoadingLayout.setVisibility(0);
        this.fragment.sendReaction(this.fragment.preferences.getString("reaction_" + videoId));
        ApiClient.getInstance().create(ApiService.class).haha(videoId).a(new HahaCountCallback(this.fragment));
    }

    @Override
    public void b(LikeButton likeButton) {
        // Unliking calls sendHaha, highlights no reaction and saves "none" for this video.
        this.fragment.sendHaha(this.fragment.getVideoId());
        this.fragment.highlightReaction("none");
        this.fragment.getPreferences().putString("reaction_" + this.fragment.getVideoId(), "none");
    }
}
