/*
 * Callback that answers a favorite tap by stacking a video detail fragment over the main frame,
 * passing the tapped video's id, the type and the position as arguments.
 */
package app.reward.ui;

import android.os.Bundle;

import android.support.v4.app.Fragment;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.service.ApiConfig;
import android.support.v4.app.FragmentTransaction;

/**
 * Opens the detail screen for a tapped favorite. The position indexes ApiConfig.videoList.
 */
public class FavoriteItemClickListener implements ResultCallback {
    /**
     * onResult reaches the fragment manager through this fragment's activity, so the fragment must
     * still be attached when a tap arrives.
     */
    public final FavoritesFragment fragment;

    public FavoriteItemClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String type, String id) {
        Fragment videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", ApiConfig.videoList.get(position).videoId);
        bundle.putString("type", type);
        bundle.putInt("position", position);
        videoDetailFragment.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps the favorites list underneath instead of replacing it; the back stack entry
        // lets back remove the detail screen.
        transaction.add(R.id.framelayout_main, videoDetailFragment, type);
        transaction.addToBackStack("scd");
        transaction.commit();
    }
}
