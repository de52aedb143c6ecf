/*
 * On a click, sets both the shared AppConfig.currentTitle and the toolbar title to the latest
 * videos string, then opens LatestVideosFragment with that same string as its "type" argument.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.service.AppConfig;

public class LatestVideosClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public LatestVideosClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppConfig.currentTitle = fragment.getResources().getString(R.string.latest_videos);
        Dhruvaya_MainActivity.toolbar.setTitle(fragment.getResources().getString(R.string.latest_videos));
        Fragment category = new LatestVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", fragment.getResources().getString(R.string.latest_videos));
        category.setArguments(bundle);
        // add, not replace, keeps the home fragment underneath; the entry is tagged with the home
        // string and named "sub" on the back stack, so Back removes the list again.
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout_main, category,  fragment.getResources().getString(R.string.home))
                .addToBackStack("sub").commit();
    }
}
