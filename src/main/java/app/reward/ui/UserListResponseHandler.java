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
 * Fills UserListFragment with the user's redeem requests; a tapped row opens its history through
 * the fragment's callback.
 */
public class UserListResponseHandler extends AsyncHttpResponseHandler {
    public final UserListFragment fragment;

    public UserListResponseHandler(UserListFragment fragment) {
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
                UserListFragment.getItems(fragment).add(new RedeemRequest(objJson.getString("redeem_id"),
                        objJson.getString("user_points"), objJson.getString("redeem_price"),
                        objJson.getString("request_date"), objJson.getString("status")));
            }
            if (UserListFragment.getItems(fragment).size() == 0) {
                UserListFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
            } else {
                UserListFragment.getEmptyText(fragment).setVisibility(View.GONE);
                UserListFragment.setAdapter(fragment, new PointHistoryAdapter(fragment.getActivity(), UserListFragment.getItems(fragment),
                        UserListFragment.getCallback(fragment), "user_list"));
                UserListFragment.getRecyclerView(fragment).setAdapter(UserListFragment.getAdapter(fragment));
                UserListFragment.getRecyclerView(fragment).setLayoutAnimation(UserListFragment.getLayoutAnimation(fragment));
            }
            UserListFragment.getProgressBar(fragment).setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        UserListFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
