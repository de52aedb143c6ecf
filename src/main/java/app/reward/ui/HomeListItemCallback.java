/*
 * Handles a tap in one of the home screen's two video lists. The adapter name reported by the list
 * picks either the latest or the popular list. That list is copied into the shared
 * ApiConfig.userVideos list, and a VideoDetailFragment is pushed on top of the home screen with
 * the tapped row's id, the adapter name and the position. Any other adapter name leaves everything
 * unchanged.
 */
package app.reward.ui;

import android.os.Bundle;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import common.util.ActivityNavigator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import app.service.ApiConfig;

/**
 * Opens VideoDetailFragment for an item clicked in the home latest or popular list. Other adapter
 * names do nothing.
 */
public class HomeListItemCallback implements ResultCallback {

    /**
     * Gives access to the home fragment's two lists and to its activity, which supplies the
     * fragment manager.
     */
    public final HomeFragment fragment;

    public HomeListItemCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String adapterName, String message) {

        // The adapter name is compared with the latest_videos string resource through
        // ActivityNavigator.stringEquals, so the list adapter must report exactly that text.
        if (ActivityNavigator.stringEquals(fragment, R.string.latest_videos, adapterName)) {

            // The detail screen writes its like and view counts back into userVideos, so it holds
            // the rows of this list.
            ApiConfig.userVideos.clear();
            ApiConfig.userVideos.addAll(HomeFragment.getLatestVideos(fragment));
            Fragment videoDetailFragment = new VideoDetailFragment();
            Bundle args = new Bundle();

            // position must index the fragment's latest list. type passes the adapter name through
            // unchanged, so the detail screen sees the same string.
            args.putString("id", HomeFragment.getLatestVideos(fragment).get(position).videoId);
            args.putString("type", adapterName);
            args.putInt("position", position);

            videoDetailFragment.setArguments(args);
            // The detail fragment is added, not swapped in, so the home fragment stays in the
            // container underneath it. Back pops the "scd" entry and shows home again.
            FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            // Both branches use the home string as the tag and "scd" as the name, where the slider
            // uses "scd_slider" for both.
            String tag = fragment.getResources().getString(R.string.home);
            transaction.add(R.id.framelayout_main, videoDetailFragment, tag);
            transaction.addToBackStack("scd");
            transaction.commit();
        } else if (ActivityNavigator.stringEquals(fragment, R.string.popular_videos, adapterName)) {

            // Clearing first keeps userVideos a copy of the popular list alone. For example, 12
            // popular rows give exactly 12 entries, whatever the latest list held before.
            ApiConfig.userVideos.clear();
            ApiConfig.userVideos.addAll(HomeFragment.getPopularVideos(fragment));
            Fragment videoDetailFragment = new VideoDetailFragment();
            Bundle args = new Bundle();

            // The steps are the same as in the latest branch, but read from the popular list.
            args.putString("id", HomeFragment.getPopularVideos(fragment).get(position).videoId);
            args.putString("type", adapterName);
            args.putInt("position", position);

            videoDetailFragment.setArguments(args);
            FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            String tag = fragment.getResources().getString(R.string.home);
            transaction.add(R.id.framelayout_main, videoDetailFragment, tag);
            transaction.addToBackStack("scd");
            // The popular branch commits the same kind of transaction, so both lists return to
            // home the same way when the user presses back.
            transaction.commit();
        }
    }
}
