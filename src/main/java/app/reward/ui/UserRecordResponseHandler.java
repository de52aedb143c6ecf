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
 * Fills UserRecordFragment with the user's point records, one PointRecord per entry.
 */
public class UserRecordResponseHandler extends AsyncHttpResponseHandler {
    public final UserRecordFragment fragment;

    public UserRecordResponseHandler(UserRecordFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (fragment.getActivity() == null)
            return;
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objJson = jsonArray.getJSONObject(i);
                UserRecordFragment.getItems(fragment).add(new PointRecord(objJson.getString("video_title"),
                        objJson.getString("video_thumbnail"), objJson.getString("activity_type"),
                        objJson.getString("date"), objJson.getString("time"), objJson.getString("points")));
            }
            if (UserRecordFragment.getItems(fragment).size() == 0) {
                UserRecordFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
            } else {
                UserRecordFragment.getEmptyText(fragment).setVisibility(View.GONE);
                UserRecordFragment.setAdapter(fragment, new RewardPointAdapter(fragment.getActivity(), UserRecordFragment.getItems(fragment)));
                UserRecordFragment.getRecyclerView(fragment).setAdapter(UserRecordFragment.getAdapter(fragment));
                UserRecordFragment.getRecyclerView(fragment).setLayoutAnimation(UserRecordFragment.getLayoutAnimation(fragment));
            }
            UserRecordFragment.getProgressBar(fragment).setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        UserRecordFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
