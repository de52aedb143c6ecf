/*
 * Parses the home-screen response into three video lists and builds the home UI from them. On
 * success it fills the shared ApiConfig.popularVideos from featured_video and the fragment's own
 * latest and popular lists. It then adds one slider page per shared item and attaches a
 * HomeAdapter to each recycler. The fragment's progress bar is hidden once the views are built, or
 * when the request fails. All work reads and writes the fragment through static HomeFragment
 * accessors, so its lists, slider, recyclers and progress bar must be non-null before the response
 * arrives.
 */
package app.reward.ui;

import android.view.View;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.adapter.HomeAdapter;
import app.model.VideoItem;
import app.service.ApiConfig;
import common.util.ActivityNavigator;

/**
 * Keeps the target fragment in a public field and passes itself to each LoadedSliderClickListener
 * it creates.
 */
public class VideoListHandler extends AsyncHttpResponseHandler {

    public final HomeFragment fragment;

    public VideoListHandler(HomeFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // On failure only the progress bar is hidden. The lists, slider and recyclers stay as they
        // were, and nothing reports the error.
        HomeFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A response that arrives after the fragment has lost its activity is dropped entirely,
        // because the resource and context lookups below need it. The progress bar then stays as
        // it was.
        if (fragment.getActivity() != null) {

            ActivityNavigator.logResponse(responseBody, "Response");
            try {
                // The body is decoded with the platform default charset. The ApiConfig.appTag key
                // must hold an object with all three arrays, or JSONException is thrown and caught
                // below.
                JSONObject mainJson = new JSONObject(new String(responseBody));
                JSONObject objJson = mainJson.getJSONObject(ApiConfig.appTag);

                JSONArray jArrayslider = objJson.getJSONArray("featured_video");
                for (int i = 0; i < jArrayslider.length(); i++) {
                    JSONObject json = jArrayslider.getJSONObject(i);
                    // Items are appended to ApiConfig.popularVideos, which is never cleared here.
                    // Its order becomes the slider's page order, which LoadedSliderClickListener relies
                    // on.
                    ApiConfig.popularVideos.add(new VideoItem(
                            json.getString("id"),
                            json.getString("cat_id"),
                            json.getString("video_title"),
                            json.getString("video_url"),
                            json.getString("video_thumbnail_b"),
                            json.getString("video_thumbnail_s"),
                            json.getString("video_duration"),
                            json.getString("totel_viewer"),
                            json.getString("total_likes"),
                            json.getString("category_name"),
                            json.getString("already_like")));
                }

                // Latest items go into the fragment's own list. As in the featured loop, a missing
                // field in item i stops parsing there, and items 0 to i-1 stay added.
                JSONArray jArraylatest = objJson.getJSONArray("latest_video");
                for (int i = 0; i < jArraylatest.length(); i++) {
                    JSONObject json = jArraylatest.getJSONObject(i);
                    HomeFragment.getLatestVideos(fragment).add(new VideoItem(
                            json.getString("id"),
                            json.getString("cat_id"),
                            json.getString("video_title"),
                            json.getString("video_url"),
                            json.getString("video_thumbnail_b"),
                            json.getString("video_thumbnail_s"),
                            json.getString("video_duration"),
                            json.getString("totel_viewer"),
                            json.getString("total_likes"),
                            json.getString("category_name"),
                            json.getString("already_like")));
                }

                // Popular items fill a list of the fragment's own, separate from the shared
                // ApiConfig.popularVideos that the slider uses.
                JSONArray jArraypopular = objJson.getJSONArray("popular_video");
                for (int i = 0; i < jArraypopular.length(); i++) {
                    JSONObject json = jArraypopular.getJSONObject(i);
                    HomeFragment.getPopularVideos(fragment).add(new VideoItem(
                            json.getString("id"),
                            json.getString("cat_id"),
                            json.getString("video_title"),
                            json.getString("video_url"),
                            json.getString("video_thumbnail_b"),
                            json.getString("video_thumbnail_s"),
                            json.getString("video_duration"),
                            json.getString("totel_viewer"),
                            json.getString("total_likes"),
                            json.getString("category_name"),
                            json.getString("already_like")));
                }

                // Builds one slide per entry of the shared list, so entries kept from a previous
                // response are added to the slider again. Each slide gets a new
                // LoadedSliderClickListener holding this handler.
                for (int i = 0; i < ApiConfig.popularVideos.size(); i++) {
                    BaseSliderView textSliderView = new TextSliderView(fragment.getContext());
                    // The second description call is given the likes value, a space and the view
                    // string. For example, likes "120" gives "120 " followed by that text. The
                    // image is loaded from the item's url field.
                    textSliderView.description(ApiConfig.popularVideos.get(i).description)
                            .description(ApiConfig.popularVideos.get(i).likes + " " + fragment.getActivity().getResources().getString(R.string.view))
                            .image(ApiConfig.popularVideos.get(i).url)
                            .setOnSliderClickListener(new LoadedSliderClickListener(this))
                            .setScaleType(BaseSliderView.ScaleType.Fit);
                    HomeFragment.getSlider(fragment).addSlider(textSliderView);
                }
                HomeFragment.getSlider(fragment).setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                HomeFragment.getSlider(fragment).getPagerIndicator().setDefaultIndicatorColor(fragment.getResources().getColor(R.color.selectedColor), fragment.getResources().getColor(R.color.unselectedColor));
                HomeFragment.getSlider(fragment).setCustomAnimation(new DescriptionAnimation());

                // The adapter names are the latest_videos and popular_videos strings, the same
                // resources HomeListItemCallback passes to isOfType.
                HomeFragment.setLatestAdapter(fragment, new HomeAdapter(fragment.getActivity(), HomeFragment.getLatestVideos(fragment), HomeFragment.getLoadListener(fragment), fragment.getResources().getString(R.string.latest_videos)));
                // Adapters are built only after every loop has finished, so each recycler receives
                // its complete list. Both adapters share the fragment's load listener.
                HomeFragment.getLatestRecycler(fragment).setAdapter(HomeFragment.getLatestAdapter(fragment));

                HomeFragment.setPopularAdapter(fragment, new HomeAdapter(fragment.getActivity(), HomeFragment.getPopularVideos(fragment), HomeFragment.getLoadListener(fragment), fragment.getResources().getString(R.string.popular_videos)));
                HomeFragment.getPopularRecycler(fragment).setAdapter(HomeFragment.getPopularAdapter(fragment));

                // Reached only when all parsing succeeded. A JSONException skips this line and
                // leaves the progress bar visible.
                HomeFragment.getProgressBar(fragment).setVisibility(View.GONE);
            } catch (JSONException e) {
                // Errors are only printed. Items added before the failure stay in their lists, but
                // if the failure comes before the slider and adapter steps, no slider page or
                // adapter is set up for them.
                e.printStackTrace();
            }

        }
    }
}
