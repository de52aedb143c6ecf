/*
 * Handles the server reply to a like request from VideoDetailFragment and applies it to the
 * fragment's first video, the shared ApiConfig lists and the local database. Each entry in the
 * JSON array under ApiConfig.appTag either raises the count by one (Success is "1") or lowers it
 * by one, down to zero. The count is kept as a string in the video's thumbnail field, and the
 * liked flag as "true" or "false" in its categoryName field. The fragment's content type picks
 * which static list is also updated at the fragment's position, and only when the requested id
 * equals the loaded video's id.
 */
package app.reward.ui;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.ApiConfig;
import app.service.AppConfig;
import common.util.ActivityNavigator;

public class LikeResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Source of the views, the loaded video list, the requested id, type, position and database,
     * all read through VideoDetailFragment's static getters.
     */
    public final VideoDetailFragment fragment;

    public LikeResponseHandler(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs when the request returns a 2xx status; the status code i is not used.
     */
    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // A detached fragment has no activity. The reply is then dropped, so neither the count nor
        // the database changes.
        if (fragment.getActivity() != null) {
            ActivityNavigator.logResponse(bytes, "Response");
            try {
                // new String(bytes) decodes the body with the platform default charset.
                JSONObject object = new JSONObject(new String(bytes));
                // A missing key throws JSONException, which is caught below before anything has
                // changed.
                JSONArray mainArray = object.getJSONArray(ApiConfig.appTag);
                // Each entry is applied in turn, so two success entries raise the count by two.
                for (int j = 0; j < mainArray.length(); j++) {
                    // Each entry must carry both MSG and Success; getString throws JSONException
                    // if either is missing.
                    JSONObject obj = mainArray.getJSONObject(j);
                    String msg = obj.getString("MSG");
                    // Success is compared as text, so "0" or any value other than "1" takes the
                    // unlike branch.
                    if (obj.getString("Success").equals("1")) {
                        // The count is parsed from the thumbnail string, so "12" becomes 13. A
                        // non-numeric value throws NumberFormatException, which the JSONException
                        // catch does not handle.
                        int mainLikes = Integer.parseInt(VideoDetailFragment.getVideos(fragment).get(0).getThumbnail()) + 1;
                        VideoDetailFragment.getVideos(fragment).get(0).setThumbnail(String.valueOf(mainLikes));
                        // The like label shows the updated string at once, before the database
                        // write.
                        VideoDetailFragment.getLikeText(fragment).setText(VideoDetailFragment.getVideos(fragment).get(0).getThumbnail());
                        // Shared lists are touched only when the id from the arguments matches the
                        // loaded video, since the position refers to the list that id came from.
                        if (VideoDetailFragment.getVideoId(fragment).equals(
                                VideoDetailFragment.getVideos(fragment).get(0).getVideoId())) {
                            // For these five types the position indexes ApiConfig.userVideos.
                            if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.category))
                                    || VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.home))
                                    || VideoDetailFragment.getContentType(fragment).equals("viewPager")
                                    || VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.latest_videos))
                                    || VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.popular_videos))) {
                                // Only an empty list is skipped; the position must still be a
                                // valid index.
                                if (ApiConfig.userVideos.size() != 0) {
                                    // The liked flag "true" is written to categoryName together
                                    // with the new count.
                                    ApiConfig.userVideos.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(mainLikes));
                                    ApiConfig.userVideos.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("true");
                                }
                            }
                            // The related-video type maps to ApiConfig.homeVideos.
                            if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.related_video))) {
                                if (ApiConfig.homeVideos.size() != 0) {
                                    ApiConfig.homeVideos.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(mainLikes));
                                    ApiConfig.homeVideos.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("true");
                                }
                            }
                            // Favorites map to ApiConfig.videoList, which has no size check, so
                            // that list must hold the position.
                            if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.favorites))) {
                                ApiConfig.videoList.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(mainLikes));
                                ApiConfig.videoList.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("true");
                            }
                            // Any other type except "slider" updates ApiConfig.latestVideos, and
                            // only while AppConfig.latestListOpen is set;
                            // RelatedVideoClickListener clears that flag. A "slider" type
                            // therefore updates no shared list.
                            if ((!VideoDetailFragment.getContentType(fragment).equals("slider")
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.related_video))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.category))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.home))
                                    && !VideoDetailFragment.getContentType(fragment).equals("viewPager")
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.latest_videos))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.popular_videos))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.favorites)))
                                    && AppConfig.latestListOpen) {
                                // Unlike the other lists, this one is checked for null as well as
                                // for being empty.
                                if (ApiConfig.latestVideos != null && ApiConfig.latestVideos.size() != 0) {
                                    ApiConfig.latestVideos.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(mainLikes));
                                    ApiConfig.latestVideos.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("true");
                                }
                            }
                        }
                        // saveLikes stores the new count and state, over any row already stored.
                        VideoDetailFragment.getDatabase(fragment).saveLikes(VideoDetailFragment.getVideos(fragment).get(0).getVideoId(), String.valueOf(mainLikes), "true");
                        // The toast shows the server's MSG text as received.
                        Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // Unlike branch: the count drops by one but never below zero, so "5" gives
                        // 4 and "0" stays 0.
                        int likes1 = Integer.parseInt(VideoDetailFragment.getVideos(fragment).get(0).getThumbnail());
                        if (likes1 != 0) {
                            likes1 -= 1;
                        }
                        // The lowered count replaces the thumbnail string and is shown on the like
                        // label.
                        VideoDetailFragment.getVideos(fragment).get(0).setThumbnail(String.valueOf(likes1));
                        VideoDetailFragment.getLikeText(fragment).setText(VideoDetailFragment.getVideos(fragment).get(0).getThumbnail());
                        // Same type-to-list mapping as the success branch, but it writes "false"
                        // as the flag.
                        if (VideoDetailFragment.getVideoId(fragment).equals(VideoDetailFragment.getVideos(fragment).get(0).getVideoId())) {
                            if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.category))
                                    || VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.home))
                                    || VideoDetailFragment.getContentType(fragment).equals("viewPager")
                                    || VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.latest_videos))
                                    || VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.popular_videos))) {
                                if (ApiConfig.userVideos.size() != 0) {
                                    ApiConfig.userVideos.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(likes1));
                                    ApiConfig.userVideos.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("false");
                                }
                            }
                            if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.related_video))) {
                                if (ApiConfig.homeVideos.size() != 0) {
                                    ApiConfig.homeVideos.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(likes1));
                                    ApiConfig.homeVideos.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("false");
                                }
                            }
                            if (VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.favorites))) {
                                ApiConfig.videoList.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(likes1));
                                ApiConfig.videoList.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("false");
                            }
                            if ((!VideoDetailFragment.getContentType(fragment).equals("slider")
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.related_video))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.category))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.home))
                                    && !VideoDetailFragment.getContentType(fragment).equals("viewPager")
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.latest_videos))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.popular_videos))
                                    && !VideoDetailFragment.getContentType(fragment).equals(fragment.getResources().getString(R.string.favorites)))
                                    && AppConfig.latestListOpen) {
                                if (ApiConfig.latestVideos != null && ApiConfig.latestVideos.size() != 0) {
                                    ApiConfig.latestVideos.get(VideoDetailFragment.getPosition(fragment)).setThumbnail(String.valueOf(likes1));
                                    ApiConfig.latestVideos.get(VideoDetailFragment.getPosition(fragment)).setCategoryName("false");
                                }
                            }
                        }
                        // The database row gets the lowered count and a "false" flag.
                        VideoDetailFragment.getDatabase(fragment).saveLikes(VideoDetailFragment.getVideos(fragment).get(0).getVideoId(), String.valueOf(likes1), "false");
                        Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                    // The button icon follows MSG, not Success: "Like" selects the _hov drawable,
                    // and any other text selects the plain one.
                    if (msg.equals("Like")) {
                        VideoDetailFragment.getLikeButton(fragment).setImageDrawable(fragment.getResources().getDrawable(R.drawable.dhruvaya_like_video_hov));
                    } else {
                        VideoDetailFragment.getLikeButton(fragment).setImageDrawable(fragment.getResources().getDrawable(R.drawable.dhruvaya_like_video));
                    }
                }
            } catch (JSONException e) {
                // A parse error ends the loop, and entries already applied keep their changes.
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request changes nothing and shows no message, so the count and the button keep
     * their earlier state.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
    }
}
