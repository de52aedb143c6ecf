/*
 * Builds the home screen: a slider of popular videos, horizontal "latest" and "popular" lists, and
 * two buttons that each open a full list in CategoryFragment. onCreateView wires the views and, if
 * the device is online, calls loadVideos, whose response goes to VideoListHandler. EventBus events
 * rebuild the slider from the static ApiConfig.popularVideos list, or refresh both adapters. The
 * static getters and setters let the separate listener and handler classes read and replace this
 * fragment's fields.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.FavouriteToggledEvent;
import app.service.SliderRefreshEvent;
import app.ui.adapter.HomeAdapter;
import android.support.v4.app.Fragment;
import org.greenrobot.eventbus.EventBus;
import common.util.ActivityNavigator;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a slider of popular videos, two horizontal lists (latest and popular) and buttons
 * that open the full lists. It is registered with EventBus.getDefault() from onCreateView until onDestroyView.
 */
public class HomeFragment extends Fragment {

    /**
     * Built in onCreateView with loadListener; it supplies the screen width, the network check and
     * the saved login preferences.
     */
    public AppConfig session;
    public List<VideoItem> latestVideos;
    public List<VideoItem> popularVideos;
    /**
     * Both stay null until setLatestAdapter and setPopularAdapter store them, so every refresh
     * path checks them first.
     */
    public HomeAdapter latestAdapter, popularAdapter;
    public RecyclerView latestRecycler, popularRecycler;
    public ProgressBar progressBar;
    public ResultCallback loadListener;
    public Button latestButton, popularButton;
    public RelativeLayout mainLayout;
    /**
     * Screen width in pixels from AppConfig; the slider and header sizes in onCreateView are
     * derived from it.
     */
    public int screenWidth;;
    public SliderLayout slider;

    /**
     * Rebuilds the slider from the static ApiConfig.popularVideos list, not from this fragment's
     * popularVideos field. The slider is null before onCreateView runs, and then nothing is done.
     */
    @Subscribe
    public void getSlider_notify(SliderRefreshEvent event) {

        if (slider != null) {
            // Clears the old slides first, so a repeated event replaces the slides instead of
            // adding a second set.
            slider.removeAllSliders();
            for (int i = 0; i < ApiConfig.popularVideos.size(); i++) {
                TextSliderView textSliderView = new TextSliderView(getContext());
                textSliderView
                        .description(ApiConfig.popularVideos.get(i).description)
                        .description(ApiConfig.popularVideos.get(i).likes + " " + getResources().getString(R.string.view))
                        .image(ApiConfig.popularVideos.get(i).url)
                        .setOnSliderClickListener(new SliderClickListener(this))
                        .setScaleType(BaseSliderView.ScaleType.Fit);
                slider.addSlider(textSliderView);
            }
            // Indicator placement, colours and animation are set again on every event, after the
            // slides are added.
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            slider.getPagerIndicator().setDefaultIndicatorColor(getResources().getColor(R.color.selectedColor),
                    getResources().getColor(R.color.unselectedColor));
            slider.setCustomAnimation(new DescriptionAnimation());
        }
    }

    /**
     * Redraws both lists so their rows match the new favourite state. It does nothing until both
     * adapters exist.
     */
    @Subscribe
    public void getNotify(FavouriteToggledEvent event) {
        if (latestAdapter != null && popularAdapter != null) {
            latestAdapter.notifyDataSetChanged();
            popularAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dhruvaya_home_fragment, container, false);
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroyView.
        EventBus.getDefault().register(this);
        loadListener = new HomeListItemCallback(this);
        session = new AppConfig(getActivity(), loadListener, null);
        screenWidth = session.getScreenWidth();
        latestVideos = new ArrayList<>();
        popularVideos = new ArrayList<>();

        slider = rootView.findViewById(R.id.custom_indicator_home_fragment);
        mainLayout = rootView.findViewById(R.id.relativeLayout_hom_main_fragment);
        // Height is half the width plus 200 px. For example, a 1080 px wide screen gives a 1080 x
        // 740 slider.
        slider.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
                (screenWidth / 2) + 200));
        // Header height is a quarter of the width plus 20 px: 1080 / 4 + 20 = 290.
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
                (screenWidth / 4) + 20));

        progressBar = rootView.findViewById(R.id.progressbar_home_fragment);
        latestRecycler = rootView.findViewById(R.id.recyclerView_latest_home_fragment);
        popularRecycler = rootView.findViewById(R.id.recyclerView_popular_home_fragment);
        latestButton = rootView.findViewById(R.id.button_latest_home_fragment);
        popularButton = rootView.findViewById(R.id.button_popular_home_fragment);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        mainLayout.startAnimation(animation);

        latestRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        latestRecycler.setLayoutManager(mLayoutManager);

        popularRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        popularRecycler.setLayoutManager(mLayoutManager1);

        latestButton.setOnClickListener(new LatestVideosClickListener(this));
        popularButton.setOnClickListener(new PopularButtonListener(this));

        // When offline, only a message is shown and no request is sent. A logged-in user is sent
        // with the stored user id, and anyone else with "0".
        if (!AppConfig.isNetworkAvailable(getActivity())) {
            ActivityNavigator.showMessage(this,  R.string.internet_connection, getActivity(), 0);
        } else if (session.preferences.getBoolean(session.loginKey, false)) {
            loadVideos(session.preferences.getString(session.userIdKey, null));
        } else {
            loadVideos("0");
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the EventBus.getDefault().register(this) call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Visibility can change before onCreateView or before the response arrives, so the adapters
     * are refreshed only once both exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (latestAdapter != null && popularAdapter != null) {
                latestAdapter.notifyDataSetChanged();
                popularAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the shared ApiConfig.popularVideos list and both local lists before the request, so
     * the response fills empty lists rather than appending duplicates. The user id is concatenated
     * directly onto ApiConfig.homeVideosUrl.
     */
    public void loadVideos(String userId) {
        ApiConfig.popularVideos.clear();
        latestVideos.clear();
        popularVideos.clear();
        // The progress bar is shown here; this class never hides it.
        progressBar.setVisibility(View.VISIBLE);
        String url = ApiConfig.homeVideosUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url + userId, new VideoListHandler(this));
    }

    public static SliderLayout getSlider(HomeFragment fragment) {
        return fragment.slider;
    }

    public static List<VideoItem> getLatestVideos(HomeFragment fragment) {
        return fragment.latestVideos;
    }

    public static List<VideoItem> getPopularVideos(HomeFragment fragment) {
        return fragment.popularVideos;
    }

    public static HomeAdapter getLatestAdapter(HomeFragment fragment) {
        return fragment.latestAdapter;
    }

    public static ResultCallback getLoadListener(HomeFragment fragment) {
        return fragment.loadListener;
    }

    public static RecyclerView getLatestRecycler(HomeFragment fragment) {
        return fragment.latestRecycler;
    }

    public static HomeAdapter getPopularAdapter(HomeFragment fragment) {
        return fragment.popularAdapter;
    }

    public static RecyclerView getPopularRecycler(HomeFragment fragment) {
        return fragment.popularRecycler;
    }

    public static ProgressBar getProgressBar(HomeFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Stores the adapter and returns the same instance, so a caller can assign it and use it in
     * one expression.
     */
    public static HomeAdapter setLatestAdapter(HomeFragment fragment, HomeAdapter latestAdapter) {
        fragment.latestAdapter = latestAdapter;
        return latestAdapter;
    }

    public static HomeAdapter setPopularAdapter(HomeFragment fragment, HomeAdapter popularAdapter) {
        fragment.popularAdapter = popularAdapter;
        return popularAdapter;
    }

}
