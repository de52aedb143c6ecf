/*
 * Turns the redeem-history reply into rows on WithdrawalHistoryFragment. On success it reads the
 * JSON array under ApiConfig.appTag and appends one RedeemRequest per element to the fragment's
 * list. It then either shows the empty text or installs a new PointHistoryAdapter, and in both
 * cases hides the progress bar. On failure it only hides the progress bar.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import common.util.ActivityNavigator;
import app.model.RedeemRequest;
import app.service.ApiConfig;
import app.ui.adapter.PointHistoryAdapter;
import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills WithdrawalHistoryFragment with the user's redeem requests; a tapped row opens its history through
 * the fragment's callback.
 */
public class WithdrawalHistoryResponseHandler extends AsyncHttpResponseHandler {
    public final WithdrawalHistoryFragment fragment;

    public WithdrawalHistoryResponseHandler(WithdrawalHistoryFragment fragment) {
        // A null looper makes the library use the looper of the creating thread. The handler is
        // built in onCreateView, so its callbacks run on the main thread, where views may be
        // touched.
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Nothing is parsed or shown once the fragment has no activity, because the adapter needs
        // getActivity.
        if (fragment.getActivity() == null)
            return;
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            // The reply must be an object whose appTag key holds an array. Bad JSON or a missing
            // key throws JSONException, which is caught below.
            JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objJson = jsonArray.getJSONObject(i);
                // All five keys must exist. If one is missing, getString throws, the rest of the
                // array is skipped, and the rows already added stay in the list.
                WithdrawalHistoryFragment.getItems(fragment).add(new RedeemRequest(objJson.getString("redeem_id"),
                        objJson.getString("user_points"), objJson.getString("redeem_price"),
                        objJson.getString("request_date"), objJson.getString("status")));
            }
            if (WithdrawalHistoryFragment.getItems(fragment).size() == 0) {
                WithdrawalHistoryFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
            } else {
                WithdrawalHistoryFragment.getEmptyText(fragment).setVisibility(View.GONE);
                // A new adapter is made for every reply with the "user_list" type string. It is
                // stored on the fragment before the list uses it.
                WithdrawalHistoryFragment.setAdapter(fragment, new PointHistoryAdapter(fragment.getActivity(), WithdrawalHistoryFragment.getItems(fragment),
                        WithdrawalHistoryFragment.getCallback(fragment), "user_list"));
                WithdrawalHistoryFragment.getRecyclerView(fragment).setAdapter(WithdrawalHistoryFragment.getAdapter(fragment));
                WithdrawalHistoryFragment.getRecyclerView(fragment).setLayoutAnimation(WithdrawalHistoryFragment.getLayoutAnimation(fragment));
            }
            WithdrawalHistoryFragment.getProgressBar(fragment).setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The list stays empty and the empty text stays hidden; only the spinner goes away.
        WithdrawalHistoryFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
