/*
 * Before the swap it calls the related fragment's clearBackStack, and the replace itself adds no
 * back stack entry. onQueryTextSubmit returns false, so SearchView still runs its default submit
 * action. onQueryTextChange returns true, so typing alone triggers nothing.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v7.widget.SearchView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.service.AppConfig;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

/**
 * Submitting a search replaces the main frame content with SearchResultsFragment, passing the query as
 * "search".
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final RelatedVideosFragment relatedFragment;

    public SearchQueryListener(RelatedVideosFragment relatedFragment) {
        this.relatedFragment = relatedFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        relatedFragment.clearBackStack();
        Fragment resultsFragment = new SearchResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", query);
        resultsFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = relatedFragment.getActivity().getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.framelayout_main, resultsFragment, AppConfig.searchTag);
        beginTransaction.commit();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return true;
    }
}
