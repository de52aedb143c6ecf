/*
 * Opens the full popular-videos list when the home screen's popular button is tapped. It sets the
 * shared title and the toolbar title, then adds a CategoryFragment whose "type" argument is the
 * localized popular-videos string.
 */
package app.reward.ui;

import android.os.Bundle;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.service.AppConfig;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class PopularButtonListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public PopularButtonListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        AppConfig.currentTitle = fragment.getResources().getString(R.string.popular_videos);
        Dhruvaya_MainActivity.toolbar.setTitle(fragment.getResources().getString(R.string.popular_videos));
        Fragment categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        // The "type" value is the localized string itself, so it varies with the device language.
        bundle.putString("type", fragment.getResources().getString(R.string.popular_videos));
        categoryFragment.setArguments(bundle);
        FragmentTransaction fragTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // add the category fragment and put it on the "sub" back stack
        fragTransaction.add(R.id.framelayout_main, categoryFragment, fragment.getResources().getString(R.string.home));
        fragTransaction.addToBackStack("sub");
        fragTransaction.commit();
    }
}
