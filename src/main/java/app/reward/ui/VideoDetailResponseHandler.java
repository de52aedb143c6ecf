/*
 * Handles the detail response for one video. onSuccess reads every entry under ApiConfig.appTag
 * together with its nested related entries and appends them to the fragment's video and related
 * lists. It then fills the header from the first video, loads its image and attaches the download,
 * play, like, share and related-list listeners. Those listeners are given this handler, not the
 * fragment. Nothing here clears the lists, so a second successful response for the same fragment
 * adds to what is already there.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import cz.msebera.android.httpclient.Header;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;
import app.service.ApiConfig;
import app.ui.adapter.RelatedVideosAdapter;
import common.util.ActivityNavigator;

/**
 * Parses the detail response into the fragment's lists, fills the header views and wires the
 * action buttons.
 */
public class VideoDetailResponseHandler extends AsyncHttpResponseHandler {
    /**
     * All fragment state is read and written through static accessors on VideoDetailFragment.
     */
    public final VideoDetailFragment fragment;

    public VideoDetailResponseHandler(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // A detached fragment has no activity, so the response is dropped instead of touching its
        // resources and views.
        if (fragment.getActivity() != null) {
            ActivityNavigator.logResponse(bytes, "Response");
            try {
                // The bytes are decoded with the platform default charset.
                JSONObject object = new JSONObject(new String(bytes));
                // Any missing key makes getString or getJSONArray throw JSONException. That aborts
                // the rest of the parse, and items added earlier stay in the lists.
                JSONArray mainArray = object.getJSONArray(ApiConfig.appTag);
                for (int j = 0; j < mainArray.length(); j++) {
                    JSONObject obj = mainArray.getJSONObject(j);
                    String id = obj.getString("id");
                    String catId = obj.getString("cat_id");
                    String categoryName = obj.getString("category_name");
                    String title = obj.getString("video_title");
                    String url = obj.getString("video_url");
                    String thumbB = obj.getString("video_thumbnail_b");
                    String thumbS = obj.getString("video_thumbnail_s");
                    String duration = obj.getString("video_duration");
                    String likes = obj.getString("total_likes");
                    String viewer = obj.getString("totel_viewer");
                    // The flag is kept as the raw string from the response, with no parsing to a
                    // boolean.
                    String isLiked = obj.getString("already_like");
                    // A missing related key aborts the parse like any other missing field. An
                    // empty array simply adds no related items.
                    JSONArray relatedArray = obj.getJSONArray("related");
                    for (int r = 0; r < relatedArray.length(); r++) {
                        JSONObject object1 = relatedArray.getJSONObject(r);
                        String sId = object1.getString("id");
                        String sCatId = object1.getString("cat_id");
                        String sCategoryName = object1.getString("category_name");
                        String sTitle = object1.getString("video_title");
                        String sUrl = object1.getString("video_url");
                        String sThumbB = object1.getString("video_thumbnail_b");
                        String sThumbS = object1.getString("video_thumbnail_s");
                        String sDuration = object1.getString("video_duration");
                        String sLikes = object1.getString("total_likes");
                        String sViewer = object1.getString("totel_viewer");
                        String sIsLiked = object1.getString("already_like");
                        // Related items from every top-level item build up in one fragment-owned
                        // list.
                        VideoDetailFragment.getRelatedList(fragment).add(new VideoItem(sId, sCatId, sTitle, sUrl, sThumbB, sThumbS, sDuration, sViewer, sLikes, sCategoryName, sIsLiked));
                    }
                    // Each top-level item is given that same shared related list.
                    VideoDetailFragment.getVideos(fragment).add(new VideoItem(id, catId, title, url, thumbB, thumbS, duration, viewer, likes, categoryName, isLiked, VideoDetailFragment.getRelatedList(fragment)));
                }
                // The no-data text depends only on related items. A response with videos but no
                // related entries still shows it.
                if (VideoDetailFragment.getRelatedList(fragment).size() == 0) {
                    VideoDetailFragment.getNoDataText(fragment).setVisibility(View.VISIBLE);
                } else {
                    VideoDetailFragment.getNoDataText(fragment).setVisibility(View.GONE);
                    // A new adapter is built on every successful parse that found related items,
                    // replacing the previous one. The string "related_single" is passed as its
                    // type.
                    VideoDetailFragment.setRelatedAdapter(fragment, new RelatedVideosAdapter(fragment.getActivity(), VideoDetailFragment.getRelatedList(fragment), VideoDetailFragment.getItemClickListener(fragment), "related_single"));
                    VideoDetailFragment.getRelatedRecycler(fragment).setAdapter(VideoDetailFragment.getRelatedAdapter(fragment));
                }
                // This line is reached only when no JSONException was thrown. After a parse error
                // the loading bar stays visible.
                VideoDetailFragment.getLoadingBar(fragment).setVisibility(View.GONE);
                // Only the first parsed video fills the header. Further top-level entries are
                // stored but not shown here.
                if (VideoDetailFragment.getVideos(fragment).size() != 0) {
                    // When the static toolbar is null, the title appears only in the title text
                    // below.
                    if (Dhruvaya_MainActivity.toolbar != null) {
                        Dhruvaya_MainActivity.toolbar.setTitle(VideoDetailFragment.getVideos(fragment).get(0).description);
                    }
                    // The header reads VideoItem fields whose names differ from the JSON keys.
                    // Which key ends up in description, tags, uploadDate and likes is decided by
                    // the VideoItem constructor's argument order.
                    VideoDetailFragment.getTitleText(fragment).setText(VideoDetailFragment.getVideos(fragment).get(0).description);
                    VideoDetailFragment.getSubtitleText(fragment).setText(VideoDetailFragment.getVideos(fragment).get(0).tags);
                    VideoDetailFragment.getTimeText(fragment).setText(VideoDetailFragment.getVideos(fragment).get(0).uploadDate);
                    VideoDetailFragment.getViewCountText(fragment).setText(VideoDetailFragment.getVideos(fragment).get(0).likes);
                    // The like count is kept in the thumbnail field, where LikeResponseHandler
                    // parses and updates it.
                    VideoDetailFragment.getLikeText(fragment).setText(VideoDetailFragment.getVideos(fragment).get(0).thumbnail);
                    // The url field of the first video is loaded into the thumbnail view, with the
                    // landscape placeholder shown until it arrives. The null callback means there
                    // is no success or error hook.
                    RequestCreator j1 = Picasso.with(fragment.getContext()).load(VideoDetailFragment.getVideos(fragment).get(0).url);
                    j1.placeholder(R.drawable.dhruvaya_placeholder_landscap);
                    j1.into(VideoDetailFragment.getThumbnail(fragment), null);
                    // The liked state is kept in categoryName as the string "true" or "false", as
                    // LikeResponseHandler writes it.
                    if (VideoDetailFragment.getVideos(fragment).get(0).categoryName.equals("true")) {
                        // The highlighted drawable marks a video already liked. Any value other
                        // than the exact string "true" shows the plain one.
                        VideoDetailFragment.getLikeButton(fragment).setImageDrawable(fragment.getResources().getDrawable(R.drawable.dhruvaya_like_video_hov));
                    } else {
                        VideoDetailFragment.getLikeButton(fragment).setImageDrawable(fragment.getResources().getDrawable(R.drawable.dhruvaya_like_video));
                    }
                    // Called once both lists are complete and before any listener is attached.
                    fragment.syncVideoLists();
                    // Buttons are wired only when at least one video was parsed, because the
                    // listeners reach the first video through this handler.
                    VideoDetailFragment.getDownloadButton(fragment).setOnClickListener(new DownloadClickListener(this));
                    VideoDetailFragment.getPlayButton(fragment).setOnClickListener(new VideoPlayClickListener(this));
                    VideoDetailFragment.getLikeButton(fragment).setOnClickListener(new LikeButtonClickListener(this));
                    VideoDetailFragment.getWhatsappButton(fragment).setOnClickListener(new WhatsappShareListener(this));
                    VideoDetailFragment.getFacebookButton(fragment).setOnClickListener(new FacebookShareListener(this));
                    VideoDetailFragment.getInstagramButton(fragment).setOnClickListener(new InstagramShareListener(this));
                    VideoDetailFragment.getTwitterButton(fragment).setOnClickListener(new TwitterShareListener(this));
                    VideoDetailFragment.getMoreButton(fragment).setOnClickListener(new AllShareListener(this));
                    VideoDetailFragment.getLatestButton(fragment).setOnClickListener(new RelatedVideoClickListener(this));
                }
            } catch (JSONException e) {
                // If the error came before the header step, the header stays empty and no buttons
                // are wired, even though some items may already be in the lists.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the loading bar is reset. Lists, texts and button listeners stay as they were.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        VideoDetailFragment.getLoadingBar(fragment).setVisibility(View.GONE);
    }
}
