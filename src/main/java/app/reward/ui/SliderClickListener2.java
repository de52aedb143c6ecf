package app.reward.ui;

import android.os.Bundle;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.milaria.pqwoireinxozlwonmc.R;

import app.service.ApiConfig;
import b.b.h.a.c_2;
import b.b.h.a.j_2;

/**
 * Click handler for home slider pages; it opens VideoDetailFragment for the popular video on the
 * slider's current page.
 */
public class SliderClickListener2 implements BaseSliderView.OnSliderClickListener {

    public final VideoListHandler listHandler;

    public SliderClickListener2(VideoListHandler handler) {
        this.listHandler = handler;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        j_2 videoDetailFragment = new VideoDetailFragment();
        Bundle args = new Bundle();

        // The id and the position both use the slider's current page, not the clicked slide, and
        // rely on slides being added in popularVideos order.
        args.putString("id", ApiConfig.popularVideos.get(HomeFragment.getSlider(listHandler.fragment).getCurrentPosition()).videoId);
        args.putString("type", "slider");
        args.putInt("position", HomeFragment.getSlider(listHandler.fragment).getCurrentPosition());

        videoDetailFragment.setArguments(args);

        c_2 transaction = (c_2) listHandler.fragment.getActivity().getSupportFragmentManager().a();
        transaction.a(R.id.framelayout_main, videoDetailFragment, "scd_slider", 1);
        transaction.a("scd_slider");
        transaction.b();
    }
}
