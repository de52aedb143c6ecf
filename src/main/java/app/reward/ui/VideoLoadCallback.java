/*
 * Loads a newly picked video into the detail screen. The player is hidden and paused, and
 * fetchVideoDetails is then called with the message argument; the position and value arguments are
 * not used.
 */
package app.reward.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.service.AppConfig;
import common.util.ActivityNavigator;

public class VideoLoadCallback implements ResultCallback {
    public final VideoDetailFragment fragment;

    public VideoLoadCallback(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String value, String message) {
        // The player views are hidden and playback is paused before any network check, so the
        // current video stops even when the device is offline.
        VideoDetailFragment.getFullscreenButton(fragment).setVisibility(View.GONE);
        VideoDetailFragment.getPlayerView(fragment).setVisibility(View.GONE);
        VideoDetailFragment.getPlayerLayout(fragment).setVisibility(View.VISIBLE);
        fragment.pausePlayer();
        // Logged-in users fetch with their stored user id, which is null if none is stored. Others
        // pass "0". Offline only shows a message in both cases.
        if (VideoDetailFragment.getSettings(fragment).preferences.getBoolean(VideoDetailFragment.getSettings(fragment).loginKey, false)) {
            if (AppConfig.isNetworkAvailable(fragment.getActivity())) {
                fragment.fetchVideoDetails(message, VideoDetailFragment.getSettings(fragment).preferences.getString(VideoDetailFragment.getSettings(fragment).userIdKey, null));
            } else {
                ActivityNavigator.showMessage(fragment, R.string.internet_connection, fragment.getActivity(), 0);
            }
        } else {
            if (AppConfig.isNetworkAvailable(fragment.getActivity())) {
                fragment.fetchVideoDetails(message, "0");
            } else {
                ActivityNavigator.showMessage(fragment, R.string.internet_connection, fragment.getActivity(), 0);
            }
        }
    }
}
