/*
 * Handles a tap on the download button of the video detail screen. After the button plays its
 * bounce animation, three checks run in order: the network is available,
 * AppConfig.downloadFinished is set (so no other download is running), and storage permission is
 * granted. The first check that fails shows its own message. Only when all three pass does it hand
 * the first video's id, name, description, tags, url and length to the settings object's
 * downloadVideo.
 */
package app.reward.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import app.service.AppConfig;
import common.util.ActivityNavigator;

public class DownloadClickListener implements View.OnClickListener {
    public final VideoDetailResponseHandler detailHandler;

    public DownloadClickListener(VideoDetailResponseHandler detailHandler) {
        this.detailHandler = detailHandler;
    }

    @Override
    public void onClick(View view) {
        VideoDetailFragment.getDownloadButton(detailHandler.fragment).startAnimation(VideoDetailFragment.getBounceAnimation(detailHandler.fragment));
        if (AppConfig.isNetworkAvailable(detailHandler.fragment.getActivity())) {
            if (AppConfig.downloadFinished) {
                if (AppConfig.storagePermitted) {
                    // This always uses the first entry of the fragment's video list, so that list
                    // must hold at least one item when the button is tapped.
                    VideoDetailFragment.getSettings(detailHandler.fragment).downloadVideo(VideoDetailFragment.getVideos(detailHandler.fragment).get(0).videoId, VideoDetailFragment.getVideos(detailHandler.fragment).get(0).name, VideoDetailFragment.getVideos(detailHandler.fragment).get(0).description, VideoDetailFragment.getVideos(detailHandler.fragment).get(0).tags, VideoDetailFragment.getVideos(detailHandler.fragment).get(0).url, VideoDetailFragment.getVideos(detailHandler.fragment).get(0).length);
                } else {
                    ActivityNavigator.showMessage(detailHandler.fragment, R.string.cannot_use_save_permission, detailHandler.fragment.getActivity(), 0);
                }
            } else {
                ActivityNavigator.showMessage(detailHandler.fragment, R.string.download_later, detailHandler.fragment.getActivity(), 0);
            }
        } else {
            ActivityNavigator.showMessage(detailHandler.fragment, R.string.internet_connection, detailHandler.fragment.getActivity(), 0);
        }
    }
}
