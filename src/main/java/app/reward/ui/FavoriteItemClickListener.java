package app.reward.ui;

import android.os.Bundle;

import android.support.v4.app.Fragment;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.service.ApiConfig;
import android.support.v4.app.FragmentTransaction;

/**
 * Opens the detail screen for a tapped favorite. Here id is an index into ApiConfig.videoList, not
 * a video id.
 */
public class FavoriteItemClickListener implements ResultCallback {
    public final FavoritesFragment fragment;

    public FavoriteItemClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int id, String header, String innerId) {
        Fragment videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", ApiConfig.videoList.get(id).videoId);
        bundle.putString("type", header);
        // LikeResponseHandler uses this position to update ApiConfig.videoList when the type
        // equals R.string.favorites.
        bundle.putInt("position", id);
        videoDetailFragment.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framelayout_main, videoDetailFragment, header);
        transaction.addToBackStack("scd");
        transaction.commit();
    }
}
