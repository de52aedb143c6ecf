/*
 * Handles the response to LatestVideosFragment.loadVideos. Each JSON entry under ApiConfig.appTag
 * becomes a VideoItem appended to the shared ApiConfig.userVideos list. When the list has rows, a
 * SubCategoryAdapter is built over it with the fragment's callback and type. The fragment's views
 * are reached only through its static accessors.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import common.util.ActivityNavigator;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.ui.adapter.SubCategoryAdapter;
import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the latest-video list for LatestVideosFragment into the shared ApiConfig.userVideos list,
 * then switches the empty text, list and progress bar to match.
 */
public class LatestVideosResponseHandler extends AsyncHttpResponseHandler {
	public final LatestVideosFragment fragment;

	public LatestVideosResponseHandler(LatestVideosFragment fragment) {
		super(null);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// With no activity, the adapter below has no context, so the response is dropped and the
		// progress bar is left as it was.
		if (fragment.getActivity() == null)
			return;
		ActivityNavigator.logResponse(responseBody, "Response");
		try {
			// The whole body is decoded as one string with the platform's default charset and
			// parsed as one object. A malformed body goes to the catch, which hides the progress
			// bar.
			JSONObject mainJson = new JSONObject(new String(responseBody));
			// Every field is read with getString, so one item missing a key throws out of the
			// loop: earlier items stay in userVideos, and only the progress bar is hidden.
			JSONArray jsonArray = mainJson.getJSONArray(ApiConfig.appTag);
			// These locals are reused for every entry, and each pass overwrites all eleven before
			// building the item.
			String id, catId, title, url, thumb, smallThumb, duration, views, cat_name, likes, userLiked;
			for (int i = 0; i < jsonArray.length(); i++) {
				VideoItem item;
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				id = jsonObj.getString("id");
				catId = jsonObj.getString("cat_id");
				title = jsonObj.getString("video_title");
				url = jsonObj.getString("video_url");
				thumb = jsonObj.getString("video_thumbnail_b");
				smallThumb = jsonObj.getString("video_thumbnail_s");
				duration = jsonObj.getString("video_duration");
				likes = jsonObj.getString("total_likes");
				views = jsonObj.getString("totel_viewer");
				cat_name = jsonObj.getString("category_name");
				userLiked = jsonObj.getString("already_like");
				// VideoItem takes views before likes and cat_name after likes, so the argument
				// order differs from the order the fields are read in above.
				item = new VideoItem(id, catId, title, url, thumb, smallThumb, duration, views, likes, cat_name, userLiked);
				// This appends rather than replaces; loadVideos clears the list before each
				// request.
				ApiConfig.userVideos.add(item);
			}
			// The check reads the shared list, so entries put into userVideos by any other code
			// since the clear also count as rows.
			if (ApiConfig.userVideos.size() == 0)
				LatestVideosFragment.getTextView(fragment).setVisibility(View.VISIBLE);
			else {
				LatestVideosFragment.getTextView(fragment).setVisibility(View.GONE);
				// The adapter holds the shared list itself, which is why the fragment's refresh
				// event only needs to call notifyDataSetChanged.
				LatestVideosFragment.setAdapter(fragment, new SubCategoryAdapter(fragment.getActivity(), ApiConfig.userVideos, LatestVideosFragment.getCallback(fragment),
						LatestVideosFragment.getType(fragment)));
				LatestVideosFragment.getRecyclerView(fragment).setAdapter(LatestVideosFragment.getAdapter(fragment));
				LatestVideosFragment.getRecyclerView(fragment).setLayoutAnimation(LatestVideosFragment.getLayoutAnimation(fragment));
			}
			LatestVideosFragment.getProgressBar(fragment).setVisibility(View.GONE);
		} catch (JSONException e) {
			e.printStackTrace();
			LatestVideosFragment.getProgressBar(fragment).setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// On failure, userVideos stays empty after the clear in loadVideos and no adapter is set.
		LatestVideosFragment.getProgressBar(fragment).setVisibility(View.GONE);
	}
}
