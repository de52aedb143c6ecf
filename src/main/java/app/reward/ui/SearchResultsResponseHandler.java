/*
 * Handles the response to one search page requested by SearchResultsFragment.loadVideos. On
 * success it reads the array under ApiConfig.appTag, turns each entry into a VideoItem and adds it
 * to the fragment's videos list. It then either notifies the existing adapter or attaches a new
 * one. The loading flag is its only signal back to SearchResultsScrollListener. All fragment state
 * is reached through the static accessors on SearchResultsFragment.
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

/**
 * Appends one page of search results to SearchResultsFragment.videos. The first page that has results
 * creates the adapter.
 */
public class SearchResultsResponseHandler extends AsyncHttpResponseHandler {

    /**
     * onSuccess checks this fragment's activity before using it. onFailure uses the progress bar
     * directly without that check.
     */
    public final SearchResultsFragment fragment;

    public SearchResultsResponseHandler(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Responses that arrive after the fragment has left its activity are ignored.
        if (fragment.getActivity() != null) {
            ActivityNavigator.logResponse(responseBody, "Response");
            try {
                // The body is decoded with the platform default charset.
                JSONObject mainJson = new JSONObject(new String(responseBody));
                // A missing appTag key throws JSONException, and so does an entry missing any of
                // the ten fields below. Rows added before the failing entry stay in the list.
                JSONArray jsonArray = mainJson.getJSONArray(ApiConfig.appTag);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String videoId = object.getString("id");
                    String catId = object.getString("cat_id");
                    String videoTitle = object.getString("video_title");
                    String videoUrl = object.getString("video_url");
                    String videoThumbnail_b = object.getString("video_thumbnail_b");
                    String videoThumbnail_s = object.getString("video_thumbnail_s");
                    String videoDuration = object.getString("video_duration");
                    String videoViwer = object.getString("totel_viewer");
                    String videoLikes = object.getString("total_likes");
                    // Only ten fields are read. The VideoItem below gets an empty string in the
                    // place where VideoDetailResponseHandler passes already_like.
                    String categoryName = object.getString("category_name");

                    // Rows are always appended. The list is cleared only in loadVideos, and only
                    // while no adapter exists.
                    SearchResultsFragment.getVideos(fragment).add(new VideoItem(videoId, catId, videoTitle, videoUrl, videoThumbnail_b,
                            videoThumbnail_s, videoDuration, videoViwer, videoLikes, categoryName, ""));
                }

                // An empty page after the adapter exists sets loading to true, so
                // SearchResultsScrollListener stops asking for pages. An empty first page leaves
                // loading unchanged.
                if (jsonArray.length() == 0) {
                    if (SearchResultsFragment.getAdapter(fragment) != null) {
                        SearchResultsFragment.setLoading(fragment, true);
                    }
                }

                // Later pages only notify the adapter. The first non-empty response creates it and
                // also sets the fall-down layout animation.
                if (SearchResultsFragment.getAdapter(fragment) != null) {
                    SearchResultsFragment.getAdapter(fragment).notifyDataSetChanged();
                } else {

                    // An empty first page shows the empty text and creates no adapter, so the next
                    // load clears the list again.
                    if (SearchResultsFragment.getVideos(fragment).size() == 0) {
                        SearchResultsFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
                    } else {
                        SearchResultsFragment.getEmptyText(fragment).setVisibility(View.GONE);

                        // The new adapter is given the fragment's videos list and the search term
                        // as its type string.
                        SearchResultsFragment.setAdapter(fragment,new PagedVideoAdapter(fragment.getActivity(), SearchResultsFragment.getVideos(fragment), SearchResultsFragment.getRepository(fragment),SearchResultsFragment.getSearchTerm(fragment)));
                        SearchResultsFragment.getRecyclerView(fragment).setAdapter(SearchResultsFragment.getAdapter(fragment));
                        SearchResultsFragment.getRecyclerView(fragment).setLayoutAnimation(SearchResultsFragment.getLayoutAnimation(fragment));
                    }
                }

                // Reached after every parsed response, so the bar is hidden for the first page and
                // for later pages alike.
                SearchResultsFragment.getProgressBar(fragment).setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed page also sets loading to true, which ends paging.
                SearchResultsFragment.setLoading(fragment, true);
                SearchResultsFragment.getProgressBar(fragment).setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Loading is left as it was. After a paged request, RemoveLoadingItemRunnable has already
        // reset it to false, so scrolling can retry.
        SearchResultsFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
