package app.account.ui;

import android.os.Bundle;
import android.support.v7.widget.SearchView;

import b.b.h.a.E;
import b.b.h.a.j_2;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.reward.ui.CategoryFragment4;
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

        j_2 fragment = new CategoryFragment4();
        Bundle bundle_search = new Bundle();
        bundle_search.putString("search", s);
        fragment.setArguments(bundle_search);
        E fragmentTransaction = activity.getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.framelayout_main, fragment, AppConfig.searchTag);
        fragmentTransaction.b();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return true;
    }

}
