/*
 * When a search result is chosen, opens VideoDetailFragment for it with its video id, the given
 * type and the position, tagged with the current search term and pushed on the back stack as
 * "scd".
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.service.ApiConfig;
import app.service.AppConfig;

public class OpenDetailListener implements  ResultCallback{

     public final SearchResultsFragment fragment;

    public OpenDetailListener(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String type, String categoryId) {
        fragment.setPendingSearch(true);
        AppConfig.latestListOpen = true;
        // Replaces latestVideos with the search results and sets latestListOpen, so the detail
        // screen's syncVideoLists can write back into this copy at the same position.
        ApiConfig.latestVideos.clear();
        ApiConfig.latestVideos.addAll(fragment.getVideos());
        Fragment detail = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",fragment.getVideos().get(position).videoId);
        bundle.putString("type",type);
        bundle.putInt("position",position);
        detail.setArguments(bundle);
        fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.framelayout_main, detail, fragment.getSearchTerm()).addToBackStack("scd").commit();
    }
}
