package app.feed.ui;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;

import com.like.LikeButton;

public class ReactionToggleListener implements d.l.h_2 {
    public final PostDetailFragment fragment;

    public ReactionToggleListener(PostDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(LikeButton likeButton) {
        // The reaction saved for this video under "reaction_<id>" is sent before the love request,
        // whose count reply goes to LoveCountCallback.
        Integer videoId = this.fragment.getVideoId();
        this.fragment.sendReaction(this.fragment.preferences.getString("reaction_" + videoId));
        this.fragment.reactionsLoadingLayout.setVisibility(0);
        ApiClient.getInstance().create(ApiService.class).love(videoId).a(new LoveCountCallback(this.fragment));
    }

    @Override
    public void b(LikeButton likeButton) {
        // Unliking calls sendLove, highlights no reaction and saves "none" for this video.
        this.fragment.sendLove(this.fragment.getVideoId());
        this.fragment.highlightReaction("none");
        this.fragment.getPreferences().putString("reaction_" + this.fragment.getVideoId(), "none");
    }
}
