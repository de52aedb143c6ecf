package app.reward.ui;

import android.os.Bundle;
import android.support.v7.widget.SearchView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.service.AppConfig;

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
        b.b.h.a.j_2 superVideoFragment = new CategoryFragment4();
        Bundle bundle = new Bundle();
        bundle.putString("search", str);
        superVideoFragment.setArguments(bundle);
        b.b.h.a.E beginTransaction = categoryFragment2.getActivity().getSupportFragmentManager().a();
        beginTransaction.a(R.id.framelayout_main, superVideoFragment, AppConfig.searchFragmentTag);
        beginTransaction.b();
        // Returning false lets SearchView also run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Returning true marks typing as handled, so nothing happens until submit.
        return true;
    }
}
