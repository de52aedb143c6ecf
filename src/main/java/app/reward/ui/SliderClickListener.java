package app.reward.ui;

import android.os.Bundle;

import b.b.h.a.c_2;
import b.b.h.a.j_2;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.milaria.pqwoireinxozlwonmc.R;

import app.service.ApiConfig;

public class SliderClickListener implements BaseSliderView.OnSliderClickListener {
    public final HomeFragment slider;

    public SliderClickListener(HomeFragment slider) {
        this.slider = slider;
    }

    @Override
    public void onSliderClick(BaseSliderView view) {
        j_2 videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        // The slider's current position indexes ApiConfig.popularVideos and is also passed as
        // position. It is read twice, so both reads must see the same slide.
        bundle.putString("id", ApiConfig.popularVideos.get(HomeFragment.getSlider(slider).getCurrentPosition()).videoId);
        // "slider" matches none of the content types that LikeResponseHandler compares by name.
        bundle.putString("type", "slider");
        bundle.putInt("position", HomeFragment.getSlider(slider).getCurrentPosition());
        videoDetailFragment.setArguments(bundle);
        c_2 transaction = (c_2) slider.getActivity().getSupportFragmentManager().a();
        transaction.a(R.id.framelayout_main, videoDetailFragment, "scd_slider", 1);
        transaction.a("scd_slider");
        transaction.b();
    }
}
