/*
 * Handles one page of the user's uploaded videos. Each entry becomes a VideoItem appended to
 * MyUploadFragment's item list, and the count view shows the entry's total_videos value. Once an
 * adapter exists, later pages only notify it. Before that, the handler either shows the empty view
 * with a count of "0" or builds a MyVideoAdapter for userId.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import common.util.ActivityNavigator;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.ui.adapter.MyVideoAdapter;
import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one page of the user's uploads to MyUploadFragment; the first non-empty page builds
 * MyVideoAdapter, an empty later page stops the paging.
 */
public class MyUploadResponseHandler extends AsyncHttpResponseHandler {
	public final MyUploadFragment fragment;
	/**
	 * Passed through unchanged to the MyVideoAdapter built for the first non-empty page.
	 */
	public final String userId;

	public MyUploadResponseHandler(MyUploadFragment fragment, String userId) {
		super(null);
		this.fragment = fragment;
		this.userId = userId;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A response that arrives after the fragment has left its activity is ignored, since
		// MyVideoAdapter needs the activity.
		if (fragment.getActivity() == null)
			return;
		ActivityNavigator.logResponse(responseBody, "Response");
		try {
			JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject objJson = jsonArray.getJSONObject(i);
				MyUploadFragment.getItems(fragment).add(new VideoItem(objJson.getString("id"),
						objJson.getString("cat_id"),
						objJson.getString("video_title"),
						objJson.getString("video_url"),
						objJson.getString("video_thumbnail_b"),
						objJson.getString("video_thumbnail_s"),
						objJson.getString("video_duration"),
						objJson.getString("totel_viewer"),
						objJson.getString("total_likes"),
						objJson.getString("category_name"),
						objJson.getString("already_like")));
				// Set once per entry, so the last entry of the page decides the text. A page of 10
				// entries sets it 10 times.
				MyUploadFragment.getCountView(fragment).setText(objJson.getString("total_videos"));
			}
			// The adapter check means an empty first response does not call setLoading. It falls
			// through to the empty view instead.
			if (jsonArray.length() == 0 && MyUploadFragment.getAdapter(fragment) != null) {
				MyUploadFragment.setLoading(fragment, true);
			}
			// Later pages reuse the adapter, because it holds the same item list the loop has just
			// grown.
			if (MyUploadFragment.getAdapter(fragment) != null) {
				MyUploadFragment.getAdapter(fragment).notifyDataSetChanged();
			} else if (MyUploadFragment.getItems(fragment).size() == 0) {
				MyUploadFragment.getCountView(fragment).setText("0");
				MyUploadFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
			} else {
				MyUploadFragment.getEmptyView(fragment).setVisibility(View.GONE);
				// The last constructor argument is passed as null.
				MyUploadFragment.setAdapter(fragment, new MyVideoAdapter(fragment.getActivity(), MyUploadFragment.getItems(fragment), userId, null));
				MyUploadFragment.getRecyclerView(fragment).setAdapter(MyUploadFragment.getAdapter(fragment));
				MyUploadFragment.getRecyclerView(fragment).setLayoutAnimation(MyUploadFragment.getLayoutAnimation(fragment));
			}
			// Reached on every parsed response, with rows or without.
			MyUploadFragment.getProgressBar(fragment).setVisibility(View.GONE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A failure leaves the items, the adapter and the loading flag as they were.
		MyUploadFragment.getProgressBar(fragment).setVisibility(View.GONE);
	}
}
