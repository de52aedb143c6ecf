package app.reward.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.VideoItem;
import app.service.AppConfig;
import common.util.ActivityNavigator;

/**
 * Downloads the first loaded video after three checks in order: network, download readiness, then
 * storage permission. Each failed check shows its own message and starts nothing.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public DownloadClickListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        VideoDetailFragment.getDownloadButton(parentFragment.fragment).startAnimation(VideoDetailFragment.getBounceAnimation(parentFragment.fragment));
        if (AppConfig.isNetworkAvailable(parentFragment.fragment.getActivity())) {
            if (AppConfig.downloadFinished) {
                if (AppConfig.storagePermitted) {
                    // Passes videoId, name, description, tags, url and length of item 0 in that
                    // order, so the video list must not be empty.
                    VideoDetailFragment.getSettings(parentFragment.fragment).downloadVideo(((VideoItem) VideoDetailFragment.getVideos(parentFragment.fragment).get(0)).videoId, ((VideoItem) VideoDetailFragment.getVideos(parentFragment.fragment).get(0)).name, ((VideoItem) VideoDetailFragment.getVideos(parentFragment.fragment).get(0)).description, ((VideoItem) VideoDetailFragment.getVideos(parentFragment.fragment).get(0)).tags, ((VideoItem) VideoDetailFragment.getVideos(parentFragment.fragment).get(0)).url, ((VideoItem) VideoDetailFragment.getVideos(parentFragment.fragment).get(0)).length);
                } else {
                    ActivityNavigator.showMessage(parentFragment.fragment, R.string.cannot_use_save_permission, parentFragment.fragment.getActivity(), 0);
                }
            } else {
                ActivityNavigator.showMessage(parentFragment.fragment, R.string.download_later, parentFragment.fragment.getActivity(), 0);
            }
        } else {
            ActivityNavigator.showMessage(parentFragment.fragment, R.string.internet_connection, parentFragment.fragment.getActivity(), 0);
        }
    }
}
