/*
 * Search box listener for VideoDetailFragment. A submitted query pauses playback, clears the back
 * stack and swaps a SearchResultsFragment into the main frame, while typing itself has no effect.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SearchView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.service.AppConfig;

public class DetailSearchQueryListener implements SearchView.OnQueryTextListener {
    public final VideoDetailFragment fragment;

    public DetailSearchQueryListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String value) {
        // The results fragment gets the same tag as a search started from the related list.
        String title = AppConfig.searchTag;
        // searchFromHome ends up false whatever it was; the check only skips a redundant write.
        if (AppConfig.searchFromHome) {
            AppConfig.searchFromHome = false;
        }
        fragment.pausePlayer();
        // Playback is paused and the back stack cleared before the results fragment, carrying the
        // query under "search", is shown.
        fragment.clearBackStack();
        Fragment resultsFragment = new SearchResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", value);
        resultsFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment occupies framelayout_main. The transaction isn't added
        // to the back stack, so Back doesn't return to the video.
        fragmentTransaction.replace(R.id.framelayout_main, resultsFragment, title);
        fragmentTransaction.commit();
        // Returning false lets SearchView also run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String value) {
        // Returning true marks each text change as handled, so SearchView does nothing more while
        // typing.
        return true;
    }
}
