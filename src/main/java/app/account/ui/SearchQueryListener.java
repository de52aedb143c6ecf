/*
 * Runs a search from the main activity's search view. A submitted query resets the menu, closes
 * the search view and shows a new results fragment that receives the query under "search" and is
 * tagged AppConfig.searchTag.
 */
package app.account.ui;

import android.os.Bundle;
import android.support.v7.widget.SearchView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.reward.ui.SearchResultsFragment;
import app.service.AppConfig;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final Dhruvaya_MainActivity activity;

    public SearchQueryListener(Dhruvaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        activity.resetMenuState();
        activity.closeSearchView();

        Fragment fragment = new SearchResultsFragment();
        Bundle bundle_search = new Bundle();
        bundle_search.putString("search", s);
        fragment.setArguments(bundle_search);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.framelayout_main, fragment, AppConfig.searchTag);
        fragmentTransaction.commit();
        // Returning false lets the search view also run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing alone does nothing; results appear only on submit.
        return true;
    }

}
