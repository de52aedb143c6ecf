/*
 * Hosts the category tabs and their pager. onCreateView sets the toolbar title and, if the device
 * is online, requests the category list. MainTabsResponseHandler then builds the tabs and pager
 * adapter from the response, using the getters below and the stored child fragment manager.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.service.ApiConfig;
import app.service.AppConfig;
import android.support.v4.app.Fragment;
import common.util.ActivityNavigator;
import android.support.v4.app.FragmentManager;

public class MainFragment extends Fragment {

    public TabLayout tabLayout;
    /**
     * Kept as a field so MainTabsResponseHandler can pass it to HomePagerAdapter; the pages are
     * nested fragments of this one.
     */
    public FragmentManager childFragmentManager;
    public ViewPager viewPager;
    public ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_home_main_fragment, container, false);
        childFragmentManager = getChildFragmentManager();

        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.home));

        progressBar = rootView.findViewById(R.id.progressBar_home_main_fragment);
        tabLayout = rootView.findViewById(R.id.tablayout_home_fragment);
        viewPager = rootView.findViewById(R.id.viewPager_home_fragment);

        // When offline, no tabs are built and only a message is shown.
        if (!AppConfig.isNetworkAvailable(getActivity())) {
            ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), 0);
        } else {
            // Emptied before each request because the response handler appends to this static
            // list.
            ApiConfig.categoryTabs.clear();
            progressBar.setVisibility(View.VISIBLE);
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(ApiConfig.categoryListUrl, new MainTabsResponseHandler(this));
        }
        return rootView;
    }

    public static TabLayout getTabLayout(MainFragment fragment) {
        return fragment.tabLayout;
    }

    public static ViewPager getViewPager(MainFragment fragment) {
        return fragment.viewPager;
    }

    public static ProgressBar getProgressBar(MainFragment fragment) {
        return fragment.progressBar;
    }
}
