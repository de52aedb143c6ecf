package app.reward.ui;

import android.os.Bundle;
import android.support.v7.widget.SearchView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.service.AppConfig;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

/**
 * Submitting a search replaces the main frame content with CategoryFragment4, passing the query as
 * "search".
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final CategoryFragment2 categoryFragment2;

    public SearchQueryListener(CategoryFragment2 categoryFragment2) {
        this.categoryFragment2 = categoryFragment2;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        categoryFragment2.clearBackStack();
        Fragment superVideoFragment = new CategoryFragment4();
        Bundle bundle = new Bundle();
        bundle.putString("search", str);
        superVideoFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = categoryFragment2.getActivity().getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.framelayout_main, superVideoFragment, AppConfig.searchTag);
        beginTransaction.commit();
        // Returning false lets SearchView also run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Returning true marks typing as handled, so nothing happens until submit.
        return true;
    }
}
