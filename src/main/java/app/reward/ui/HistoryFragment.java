/*
 * Shows the point history for one redemption, named by the "redeem_id" argument, and reuses the
 * category list layout. When the view is created, a logged-in user with network triggers one HTTP
 * request, and HistoryResponseHandler gets its response; that handler reaches the list, views and
 * adapter through the static accessors. A logged-out user sees a not-logged-in message in place of
 * the list. The options menu is emptied for this screen.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.model.PointHistoryItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.ui.adapter.HistoryAdapter;
import common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends android.support.v4.app.Fragment {

    public RecyclerView recyclerView;
    public LayoutAnimationController animation;
    public HistoryAdapter adapter;
    public String redeemId;
    public AppConfig sessionHelper;
    public ProgressBar progressBar;
    public TextView emptyView;
    public List<PointHistoryItem> items;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because setHasOptionsMenu(true) is set in onCreateView; clearing the menu hides
        // any items the activity added.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_category_fragment, container, false);
        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.history));
        sessionHelper = new AppConfig(getActivity());
        items = new ArrayList<>();
        redeemId = getArguments().getString("redeem_id");
        animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_category);
        emptyView = (TextView) rootView.findViewById(R.id.textView_category);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The login check comes before the network check, so a logged-out user gets the login
        // message even when offline.
        if (sessionHelper.preferences.getBoolean(sessionHelper.loginKey, false)) {
            if (AppConfig.isNetworkAvailable(getActivity())) {
                String userId = sessionHelper.preferences.getString(sessionHelper.userIdKey, null);
                items.clear();
                progressBar.setVisibility(View.VISIBLE);
                AsyncHttpClient client = new AsyncHttpClient();
                // The URL is redeemItemUrl followed by the redeem id, "&user_points_history=" and
                // the user id. Redeem "7" and user "12" give redeemItemUrl +
                // "7&user_points_history=12"; a missing id appears as the text "null".
                String url = ApiConfig.redeemItemUrl + redeemId + "&user_points_history=" + userId;
                client.get(url, new HistoryResponseHandler(this));
            } else {
                ActivityNavigator.showMessage(this,R.string.internet_connection, getActivity(), 0);
            }
            // Logged in but offline, the empty view is still hidden, so the screen shows an empty
            // list together with the network message.
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getResources().getString(R.string.you_have_not_login));
            recyclerView.setVisibility(View.GONE);
        }
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Static accessors for HistoryResponseHandler; the setter stores the adapter and returns it.
     */
    public static HistoryAdapter setAdapter(HistoryFragment historyFragment, HistoryAdapter historyAdapter) {
        historyFragment.adapter = historyAdapter;
        return historyAdapter;
    }

    public static List getItems(HistoryFragment historyFragment) {
        return historyFragment.items;
    }

    public static RecyclerView getRecyclerView(HistoryFragment historyFragment) {
        return historyFragment.recyclerView;
    }

    public static LayoutAnimationController getAnimation(HistoryFragment historyFragment) {
        return historyFragment.animation;
    }

    public static ProgressBar getProgressBar(HistoryFragment historyFragment) {
        return historyFragment.progressBar;
    }

    public static TextView getEmptyView(HistoryFragment historyFragment) {
        return historyFragment.emptyView;
    }

    public static HistoryAdapter getAdapter(HistoryFragment historyFragment) {
        return historyFragment.adapter;
    }
}
