/*
 * Handles one page of the category video list. It parses the JSON array, appends each entry as a
 * VideoItem to the CategoryFragment's item list, and then updates the adapter, empty view and
 * progress bar. On the first page, when there is no adapter yet, it builds a PagedVideoAdapter and
 * attaches it with the layout animation. On later pages it only notifies the existing adapter.
 * Setting the hasMore flag to true stops VideoScrollListener from asking for more pages.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;
import app.service.ApiConfig;
import app.ui.adapter.PagedVideoAdapter;
import common.util.ActivityNavigator;

public class VideoListResponseHandler extends AsyncHttpResponseHandler {

    public final CategoryFragment fragment;

    public VideoListResponseHandler(CategoryFragment fragment) {
        // A null looper makes loopj deliver callbacks on the looper of the thread that builds this
        // handler.
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A detached fragment has no activity, so the whole response is ignored rather than
        // touching its views.
        if (fragment.getActivity() != null) {
            ActivityNavigator.logResponse(responseBody, "Response");
            try {
                JSONObject mainJson = new JSONObject(new String(responseBody));
                // Every entry must carry all eleven string keys read below, or a JSONException
                // skips the rest of the page.
                JSONArray jsonArray = mainJson.getJSONArray(ApiConfig.appTag);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    VideoItem item = new VideoItem(objJson.getString("id"),
                            objJson.getString("cat_id"),
                            objJson.getString("video_title"),
                            objJson.getString("video_url"),
                            objJson.getString("video_thumbnail_b"),
                            objJson.getString("video_thumbnail_s"),
                            objJson.getString("video_duration"),
                            objJson.getString("totel_viewer"),
                            objJson.getString("total_likes"),
                            objJson.getString("category_name"),
                            objJson.getString("already_like"));
                    // The item list is the one the adapter holds, so appending here is what makes
                    // new rows appear.
                    CategoryFragment.getItems(fragment).add(item);
                }
                CategoryFragment.setLoaded(fragment, true);

                // An empty page after the adapter exists marks the end of the list, so hasMore
                // becomes true and scrolling stops requesting.
                if (jsonArray.length() == 0 && CategoryFragment.getAdapter(fragment) != null) {
                    CategoryFragment.setHasMore(fragment, true);
                }
                if (CategoryFragment.getAdapter(fragment) != null) {
                    CategoryFragment.getAdapter(fragment).notifyDataSetChanged();
                } else {
                    // On the first load with no adapter, an empty result shows the empty view, and
                    // anything else builds the adapter.
                    if (CategoryFragment.getItems(fragment).size() == 0) {
                        CategoryFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
                    } else {
                        CategoryFragment.getEmptyView(fragment).setVisibility(View.GONE);
                        CategoryFragment.setAdapter(fragment, new PagedVideoAdapter(fragment.getActivity(), CategoryFragment.getItems(fragment),
                                CategoryFragment.getListener(fragment), CategoryFragment.getType(fragment)));
                        CategoryFragment.getRecyclerView(fragment).setAdapter(CategoryFragment.getAdapter(fragment));
                        CategoryFragment.getRecyclerView(fragment).setLayoutAnimation(CategoryFragment.getAnimation(fragment));
                    }
                }
                CategoryFragment.getProgressBar(fragment).setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse error, items already appended stay, and further loads are blocked.
                CategoryFragment.setHasMore(fragment, true);
                CategoryFragment.getProgressBar(fragment).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the progress bar, and the items and flags are left as they
        // were.
        CategoryFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
