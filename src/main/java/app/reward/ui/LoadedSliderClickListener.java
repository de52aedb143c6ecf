/*
 * Opens the detail screen from the home slider. The slider's current page index is used both to
 * pick the video from ApiConfig.popularVideos and as the position argument. The type argument is
 * the fixed text "slider", and the fragment is added over the main frame layout with its own tag
 * and back-stack name.
 */
package app.reward.ui;

import android.os.Bundle;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.milaria.pqwoireinxozlwonmc.R;

import app.service.ApiConfig;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * Click handler for home slider pages; it opens VideoDetailFragment for the popular video on the
 * slider's current page.
 */
public class LoadedSliderClickListener implements BaseSliderView.OnSliderClickListener {

    /**
     * Gives access to the home fragment, which owns the slider and the activity.
     */
    public final VideoListHandler listHandler;

    public LoadedSliderClickListener(VideoListHandler handler) {
        this.listHandler = handler;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        Fragment videoDetailFragment = new VideoDetailFragment();
        Bundle args = new Bundle();

        // The id and the position both use the slider's current page, not the clicked slide, and
        // rely on slides being added in popularVideos order.
        args.putString("id", ApiConfig.popularVideos.get(HomeFragment.getSlider(listHandler.fragment).getCurrentPosition()).videoId);
        // A fixed type of "slider" sets this path apart from the list taps, which pass their
        // adapter name.
        args.putString("type", "slider");
        args.putInt("position", HomeFragment.getSlider(listHandler.fragment).getCurrentPosition());

        videoDetailFragment.setArguments(args);

        FragmentTransaction transaction = listHandler.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Using "scd_slider" as both tag and back-stack name keeps this entry apart from the "scd"
        // entries pushed by the list callbacks.
        transaction.add(R.id.framelayout_main, videoDetailFragment, "scd_slider");
        transaction.addToBackStack("scd_slider");
        transaction.commit();
    }
}
