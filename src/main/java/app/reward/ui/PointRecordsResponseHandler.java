/*
 * Handles the point-records response for PointRecordsFragment. Each entry under ApiConfig.appTag
 * becomes a PointRecord appended to the fragment's list. The handler then shows the empty text or
 * builds a RewardPointAdapter, and hides the progress bar in either case.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import common.util.ActivityNavigator;
import app.model.PointRecord;
import app.service.ApiConfig;
import app.ui.adapter.RewardPointAdapter;
import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills PointRecordsFragment with the user's point records, one PointRecord per entry.
 */
public class PointRecordsResponseHandler extends AsyncHttpResponseHandler {
    public final PointRecordsFragment fragment;

    public PointRecordsResponseHandler(PointRecordsFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Skipped once the fragment has no activity, since the adapter needs it as a context.
        if (fragment.getActivity() == null)
            return;
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            // A body that is not a JSON object with an array under appTag throws JSONException and
            // skips all the view updates below.
            JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objJson = jsonArray.getJSONObject(i);
                // Every one of the six keys must be present, or getString throws, leaving earlier
                // entries in the list without an adapter.
                PointRecordsFragment.getItems(fragment).add(new PointRecord(objJson.getString("video_title"),
                        objJson.getString("video_thumbnail"), objJson.getString("activity_type"),
                        objJson.getString("date"), objJson.getString("time"), objJson.getString("points")));
            }
            // The check reads the fragment's whole list, which onCreateView emptied before the
            // request, so in practice it counts this response's rows.
            if (PointRecordsFragment.getItems(fragment).size() == 0) {
                PointRecordsFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
            } else {
                PointRecordsFragment.getEmptyText(fragment).setVisibility(View.GONE);
                // The adapter is built over the fragment's own list, so both refer to the same
                // rows.
                PointRecordsFragment.setAdapter(fragment, new RewardPointAdapter(fragment.getActivity(), PointRecordsFragment.getItems(fragment)));
                PointRecordsFragment.getRecyclerView(fragment).setAdapter(PointRecordsFragment.getAdapter(fragment));
                PointRecordsFragment.getRecyclerView(fragment).setLayoutAnimation(PointRecordsFragment.getLayoutAnimation(fragment));
            }
            PointRecordsFragment.getProgressBar(fragment).setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure only the progress bar is hidden. The empty text stays hidden, as onCreateView
        // left it for a logged-in user.
        PointRecordsFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
