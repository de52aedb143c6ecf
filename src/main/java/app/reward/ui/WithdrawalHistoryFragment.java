/*
 * Shows the signed-in user's redeem requests in a list. onCreateView inflates the layout and
 * builds an AppConfig around an OpenHistoryListener callback. It then checks the stored login flag
 * and the network state, and takes one of three paths: send a GET for the history, show an offline
 * toast, or show a logged-out message. WithdrawalHistoryResponseHandler fills this fragment's
 * public fields through the static accessors below. For that reason every view is looked up before
 * the request is sent.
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
import app.model.RedeemRequest;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.ui.adapter.PointHistoryAdapter;
import common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the logged-in user's redeem history. The list is loaded asynchronously, and
 * WithdrawalHistoryResponseHandler receives the response.
 */
public class WithdrawalHistoryFragment extends Fragment {

    /**
     * Starts as a new empty list on each onCreateView and only grows when the response handler
     * appends rows to it.
     */
    public List<RedeemRequest> items;
    public RecyclerView recyclerView;
    /**
     * Stays null until a non-empty reply arrives and the response handler stores a new adapter
     * through setAdapter.
     */
    public PointHistoryAdapter adapter;
    public LayoutAnimationController layoutAnimation;
    public TextView emptyText;
    public ProgressBar progressBar;
    /**
     * Its preferences hold the login flag and the user id that decide which branch onCreateView
     * takes.
     */
    public AppConfig sessionManager;
    /**
     * The same listener goes to AppConfig and, through the response handler, to the row adapter,
     * so both paths report to one object.
     */
    public ResultCallback callback;

    /**
     * These static accessors let the separate handler and listener classes reach this fragment's
     * list and views.
     */
    public static List getItems(WithdrawalHistoryFragment fragment) {
        // The handler appends to this exact list and then passes the same reference to
        // PointHistoryAdapter, so the adapter and the fragment share one list.
        return fragment.items;
    }

    public static TextView getEmptyText(WithdrawalHistoryFragment fragment) {
        return fragment.emptyText;
    }

    public static PointHistoryAdapter getAdapter(WithdrawalHistoryFragment fragment) {
        return fragment.adapter;
    }

    public static ResultCallback getCallback(WithdrawalHistoryFragment fragment) {
        return fragment.callback;
    }

    public static RecyclerView getRecyclerView(WithdrawalHistoryFragment fragment) {
        return fragment.recyclerView;
    }

    public static LayoutAnimationController getLayoutAnimation(WithdrawalHistoryFragment fragment) {
        return fragment.layoutAnimation;
    }

    public static ProgressBar getProgressBar(WithdrawalHistoryFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflater comes from the activity rather than the parameter. The view is inflated
        // against container but not attached to it, as a fragment view must be.
        LayoutInflater i = LayoutInflater.from(getActivity());
        View rootView = i.inflate(R.layout.dhruvaya_user_rm_fragment, container, false);

        // The callback is created first because AppConfig takes it as a constructor argument.
        this.callback = new OpenHistoryListener(this);
        this.sessionManager = new AppConfig(getActivity(), callback);
        items = new ArrayList<>();

        // Loaded here but applied only by the response handler, and only when rows arrive.
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_user_rm_fragment);
        emptyText = (TextView) rootView.findViewById(R.id.textView_user_rm_fragment);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_user_rm_fragment);
        // Tells RecyclerView that its own size does not depend on the adapter's content, so
        // content changes need no full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both start hidden. The progress bar shows only while a request runs, and the empty text
        // only when logged out.
        emptyText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // The flag defaults to false, so with no stored session the logged-out branch runs.
        if (sessionManager.preferences.getBoolean(sessionManager.loginKey, false)) {
            if (AppConfig.isNetworkAvailable(getActivity())) {

                // If no id was stored this is null, and string concatenation then puts the text
                // "null" into the URL.
                String userId = sessionManager.preferences.getString(sessionManager.userIdKey, null);

                // The list is emptied before the request so the response fills a fresh list.
                items.clear();
                progressBar.setVisibility(View.VISIBLE);

                // The id is appended with no separator, so redeemHistoryUrl must already end where
                // the id belongs.
                String url = ApiConfig.redeemHistoryUrl + userId;
                // A new client is made on each view creation. The handler checks getActivity, so a
                // reply that arrives after the fragment has left is ignored.
                AsyncHttpClient client = new AsyncHttpClient();
                // The params are null because the whole query is in the URL.
                client.get(url, null , new WithdrawalHistoryResponseHandler(this));

            } else {
                // When offline, only a toast appears. The progress bar and empty text stay hidden,
                // and the list stays empty.
                ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), Toast.LENGTH_SHORT);
            }
        } else {
            // When logged out, a message replaces the list and no request is sent.
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getResources().getString(R.string.you_have_not_login));
            // Hiding the list leaves the message as the only content.
            recyclerView.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Returns the adapter it stores so a caller can assign and use it in one expression.
     */
    public static PointHistoryAdapter setAdapter(WithdrawalHistoryFragment fragment, PointHistoryAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

}
