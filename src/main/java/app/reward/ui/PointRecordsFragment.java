/*
 * Shows the logged-in user's point records. onCreateView builds the views and AppConfig, then
 * branches on the stored login flag. A logged-in user with a network triggers a GET to pointsUrl
 * plus the user id, which PointRecordsResponseHandler turns into rows through the static
 * accessors. A logged-out user sees the not-logged-in text and no list.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.model.PointRecord;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.ui.adapter.RewardPointAdapter;
import common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same layout as WithdrawalHistoryFragment but loads point history from pointsUrl through
 * PointRecordsResponseHandler.
 */
public class PointRecordsFragment extends Fragment {

    /**
     * Replaced with a new list on each onCreateView. The response handler appends to it, and the
     * adapter is built over it.
     */
    public List<PointRecord> items;
    public RecyclerView recyclerView;
    /**
     * Null until the first response with rows sets it through setAdapter.
     */
    public RewardPointAdapter adapter;
    public LayoutAnimationController layoutAnimation;
    public TextView emptyText;
    public ProgressBar progressBar;
    /**
     * Supplies the login flag and the stored user id through its preferences and key names.
     */
    public AppConfig sessionManager;
    public ResultCallback callback;

    public static List getItems(PointRecordsFragment fragment) {
        return fragment.items;
    }

    public static TextView getEmptyText(PointRecordsFragment fragment) {
        return fragment.emptyText;
    }

    public static RewardPointAdapter getAdapter(PointRecordsFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(PointRecordsFragment fragment) {
        return fragment.recyclerView;
    }

    public static LayoutAnimationController getLayoutAnimation(PointRecordsFragment fragment) {
        return fragment.layoutAnimation;
    }

    public static ProgressBar getProgressBar(PointRecordsFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater i = LayoutInflater.from(getActivity());
        View rootView = i.inflate(R.layout.dhruvaya_user_rm_fragment, container, false);

        // A new list per view creation, so a recreated view does not show rows from an earlier
        // one.
        items = new ArrayList<>();

        // AppConfig requires a callback, and this screen reacts to no result.
        this.callback = new EmptyResultCallback(this);
        this.sessionManager = new AppConfig(getActivity(), callback);

        // Loaded once here and applied by the handler only when rows arrive.
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_user_rm_fragment);
        emptyText = (TextView) rootView.findViewById(R.id.textView_user_rm_fragment);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_user_rm_fragment);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A missing login flag counts as false and takes the logged-out branch.
        if (sessionManager.preferences.getBoolean(sessionManager.loginKey, false)) {
            if (AppConfig.isNetworkAvailable(getActivity())) {

                // The user id is read with a null default.
                String userId = sessionManager.preferences.getString(sessionManager.userIdKey, null);

                // The list is emptied before the request so the response fills a fresh list.
                items.clear();
                progressBar.setVisibility(View.VISIBLE);

                // The id is appended to pointsUrl as is. For example, user id "42" requests
                // pointsUrl followed by "42".
                String url = ApiConfig.pointsUrl + userId;
                AsyncHttpClient client = new AsyncHttpClient();
                // The handler keeps a reference to this fragment and hides the progress bar on
                // success or failure.
                client.get(url, new PointRecordsResponseHandler(this));

            } else {
                ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), Toast.LENGTH_SHORT);
            }
            // Runs after both the online and offline branches, so the empty text is hidden
            // whenever the user is logged in. The progress bar is not reset first, so offline it
            // keeps its layout visibility.
            emptyText.setVisibility(View.GONE);
        } else {
            // Logged-out users never send a request, so no adapter is created and the progress bar
            // is not touched.
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getResources().getString(R.string.you_have_not_login));
            recyclerView.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Returns the adapter it stores so a caller can assign and use it in one expression.
     */
    public static RewardPointAdapter setAdapter(PointRecordsFragment fragment, RewardPointAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

}
