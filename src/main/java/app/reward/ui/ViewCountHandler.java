/*
 * Handles the reply to a view-count request for the video shown in a VideoDetailFragment. On
 * success it shows the first loaded video's likes value plus one. It copies that number into the
 * shared ApiConfig list the fragment was opened from, chosen by its content type and indexed by
 * its position. It also records the number in the fragment's database if that video has no entry
 * yet. Failure is ignored, and at least one video must already be loaded, because element 0 is
 * read unconditionally.
 */
package app.reward.ui;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.ApiConfig;
import app.service.AppConfig;
import common.util.ActivityNavigator;

public class ViewCountHandler extends AsyncHttpResponseHandler {

    public final VideoDetailFragment fragment;

    public ViewCountHandler(VideoDetailFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (fragment.getActivity() != null) {
            ActivityNavigator.logResponse(responseBody, "Response");
            try {
                JSONObject mainJson = new JSONObject(new String(responseBody));
                // Here the appTag key holds an array of status objects. An entry without msg or
                // success makes getString throw JSONException, which aborts every update below.
                JSONArray jsonArray = mainJson.getJSONArray(ApiConfig.appTag);

                // the response fields are read but their values are not used
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    objJson.getString("msg");
                    objJson.getString("success");
                }

                // The new count is the first video's likes string plus one. For example, "41"
                // becomes 42 and the text shows "42". A non-numeric value throws
                // NumberFormatException, which the JSONException catch does not cover.
                int temp = Integer.parseInt(VideoDetailFragment.getVideos(fragment).get(0).likes) + 1;
                VideoDetailFragment.getViewCountText(fragment).setText(String.valueOf(temp));

                // The shared lists are changed only when the fragment's current video id equals
                // the id of the first loaded video. Each branch then writes at the fragment's
                // position index, which must be in range for the chosen list.
                if (VideoDetailFragment.getVideoId(fragment).equals(VideoDetailFragment.getVideos(fragment).get(0).videoId)) {
                    // The slider case is matched by a literal rather than a string resource. It
                    // writes into ApiConfig.popularVideos, the list the home slider is built from.
                    if (VideoDetailFragment.getContentType(fragment).equals("slider")) {
                        ApiConfig.popularVideos.get(VideoDetailFragment.getPosition(fragment)).likes = String.valueOf(temp);
                    }
                    // The related_video case writes into ApiConfig.homeVideos and is skipped when
                    // that list is empty.
                    if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.related_video)) && ApiConfig.homeVideos.size() != 0) {
                        ApiConfig.homeVideos.get(VideoDetailFragment.getPosition(fragment)).likes = String.valueOf(temp);
                    }
                    // Category, home, viewPager, latest and popular openings all write into
                    // ApiConfig.userVideos, and only when it is non-empty.
                    if ((VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.category)) ||
                            VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.home)) ||
                            VideoDetailFragment.getContentType(fragment).equals("viewPager") ||
                            VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.latest_videos)) ||
                            VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.popular_videos))) && ApiConfig.userVideos.size() != 0) {
                        ApiConfig.userVideos.get(VideoDetailFragment.getPosition(fragment)).likes = String.valueOf(temp);
                    }
                    if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.favorites))) {
                        ApiConfig.videoList.get(VideoDetailFragment.getPosition(fragment)).likes = String.valueOf(temp);
                    }
                    // Any content type not matched by the branches above falls through to the
                    // latest list.
                    if (!VideoDetailFragment.getContentType(fragment).equals("slider") &&
                            !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.related_video)) &&
                            !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.category)) &&
                            !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.home)) &&
                            !VideoDetailFragment.getContentType(fragment).equals("viewPager") &&
                            !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.latest_videos)) &&
                            !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.popular_videos)) &&
                            !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.favorites))) {

                        // That update also needs the AppConfig.latestListOpen flag set and a
                        // non-null, non-empty ApiConfig.latestVideos.
                        if (AppConfig.latestListOpen && ApiConfig.latestVideos != null && ApiConfig.latestVideos.size() != 0) {
                            ApiConfig.latestVideos.get(VideoDetailFragment.getPosition(fragment)).likes = String.valueOf(temp);
                        }
                    }
                }

                // The count is stored only when the database has no entry for this video id, so an
                // existing entry keeps its earlier value.
                if (!VideoDetailFragment.getDatabase(fragment).hasVideo(VideoDetailFragment.getVideos(fragment).get(0).videoId)) {
                    VideoDetailFragment.getDatabase(fragment).saveViews(VideoDetailFragment.getVideos(fragment).get(0).videoId, String.valueOf(temp));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request changes nothing: the count text and every list keep their old values.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
    }
}
