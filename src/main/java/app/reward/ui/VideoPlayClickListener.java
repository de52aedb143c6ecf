package app.reward.ui;

import android.view.View;

public class VideoPlayClickListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public VideoPlayClickListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        // Only records a "video_play" event. Playback is not started here.
        VideoDetailFragment.getSettings(parentFragment.fragment).showRewardedVideo("video_play");
    }
}
