/*
 * Click handler for the play control: it does not play directly but asks the settings object to
 * show a rewarded video tagged "video_play".
 */
package app.reward.ui;

import android.view.View;

public class VideoPlayClickListener implements View.OnClickListener {
    public final VideoDetailResponseHandler detailHandler;

    public VideoPlayClickListener(VideoDetailResponseHandler detailHandler) {
        this.detailHandler = detailHandler;
    }

    @Override
    public void onClick(View view) {
        VideoDetailFragment.getSettings(detailHandler.fragment).showRewardedVideo("video_play");
    }
}
