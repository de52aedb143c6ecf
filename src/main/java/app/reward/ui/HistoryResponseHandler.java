/*
 * Turns a JSON response into PointHistoryItem rows on HistoryFragment. The rows are appended to
 * the fragment's own item list, then the handler either shows the empty view or builds a
 * HistoryAdapter over that list. HistoryFragment's static accessors give it the views and the
 * list, so the fragment must have created them before the response arrives.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import common.util.ActivityNavigator;
import app.model.PointHistoryItem;
import app.service.ApiConfig;
import app.ui.adapter.HistoryAdapter;
import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills HistoryFragment with the point entries of one redeem request.
 */
public class HistoryResponseHandler extends AsyncHttpResponseHandler {
    public final HistoryFragment fragment;

    public HistoryResponseHandler(HistoryFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A response that arrives after the fragment has left its activity is dropped, because the
        // adapter below needs the activity as its context.
        if (fragment.getActivity() == null)
            return;
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            // The entries sit in an array under the ApiConfig.appTag key of the top-level object.
            // A missing key or a body that is not JSON lands in the catch below.
            JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objJson = jsonArray.getJSONObject(i);
                // Rows are added to the list the fragment already holds, so anything already in it
                // stays in front of the new rows.
                HistoryFragment.getItems(fragment).add(new PointHistoryItem(objJson.getString("activity_type"),
                        objJson.getString("date"), objJson.getString("points")));
            }
            // The check uses the fragment's whole list, not only this response. An empty array
            // with earlier rows still present takes the else branch.
            if (HistoryFragment.getItems(fragment).size() == 0) {
                HistoryFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
            } else {
                HistoryFragment.getEmptyView(fragment).setVisibility(View.GONE);
                // A new adapter is built over the same list object each time, so the list and the
                // adapter always hold the same rows.
                HistoryFragment.setAdapter(fragment, new HistoryAdapter(fragment.getActivity(), HistoryFragment.getItems(fragment)));
                HistoryFragment.getRecyclerView(fragment).setAdapter(HistoryFragment.getAdapter(fragment));
                HistoryFragment.getRecyclerView(fragment).setLayoutAnimation(HistoryFragment.getAnimation(fragment));
            }
            // Hiding the progress bar comes after both branches, so it is hidden whether or not
            // any rows arrived.
            HistoryFragment.getProgressBar(fragment).setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the progress bar. The list and the empty view keep their
        // current state.
        HistoryFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
