package app.reward.ui;

import android.os.Bundle;

import b.b.h.a.c_2;
import b.b.h.a.j_2;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.service.ApiConfig;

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
        j_2 videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", ApiConfig.videoList.get(id).videoId);
        bundle.putString("type", header);
        // LikeResponseHandler uses this position to update ApiConfig.videoList when the type
        // equals R.string.favorites.
        bundle.putInt("position", id);
        videoDetailFragment.setArguments(bundle);
        c_2 transaction = (c_2) fragment.getActivity().getSupportFragmentManager().a();
        transaction.a(R.id.framelayout_main, videoDetailFragment, header, 1);
        transaction.a("scd");
        transaction.b();
    }
}
