/*
 * Slider click handler on HomeFragment that stacks a video detail fragment for the slide shown,
 * with type "slider" and that slide's position.
 */
package app.reward.ui;

import android.os.Bundle;

import android.support.v4.app.Fragment;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.milaria.pqwoireinxozlwonmc.R;

import app.service.ApiConfig;
import android.support.v4.app.FragmentTransaction;

public class SliderClickListener implements BaseSliderView.OnSliderClickListener {
    public final HomeFragment fragment;

    public SliderClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSliderClick(BaseSliderView view) {
        Fragment videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        // The slider's current position indexes ApiConfig.popularVideos, so the slides must follow
        // that list's order.
        bundle.putString("id", ApiConfig.popularVideos.get(HomeFragment.getSlider(fragment).getCurrentPosition()).videoId);
        // With type "slider", LikeResponseHandler updates no shared ApiConfig list for likes made
        // on this screen.
        bundle.putString("type", "slider");
        bundle.putInt("position", HomeFragment.getSlider(fragment).getCurrentPosition());
        videoDetailFragment.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framelayout_main, videoDetailFragment, "scd_slider");
        transaction.addToBackStack("scd_slider");
        transaction.commit();
    }
}
