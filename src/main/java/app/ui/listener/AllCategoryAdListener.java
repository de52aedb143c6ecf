/*
 * Chains banner ad providers for the all-categories screen. When the Google banner this listener
 * watches fails to load, it builds a Facebook AdView in the fbadViewContainer layout and starts
 * loading it. It then hands that view's errors to BannerFallbackListener, which puts a StartApp
 * banner in the same container. The container and the new view are kept in static fields of the
 * activity class, so every instance of that activity sees the same ones.
 */
package app.ui.listener;

import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_AllCategoryActivity;
import com.milaria.pqwoireinxozlwonmc.R;
import lib.app.ads.helper.AdConfig;

public class AllCategoryAdListener extends AdListener {
       /**
        * The screen whose layout receives the fallback banners; BannerFallbackListener reaches it
        * through this owner.
        */
       public final Bahubhutaya_AllCategoryActivity activity;

    public AllCategoryAdListener(Bahubhutaya_AllCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    // Google ads onAdFailedToLoad
    public void onAdFailedToLoad(int error) {
        Bahubhutaya_AllCategoryActivity.topContainer = activity.findViewById(R.id.fbadViewContainer);
        Bahubhutaya_AllCategoryActivity.facebookAdView = new AdView(activity.getApplicationContext(), AdConfig.fbBanner, AdSize.BANNER_320_50);
        Bahubhutaya_AllCategoryActivity.topContainer.addView(Bahubhutaya_AllCategoryActivity.facebookAdView);
        Bahubhutaya_AllCategoryActivity.facebookAdView.loadAd();
        Bahubhutaya_AllCategoryActivity.facebookAdView.setAdListener(new BannerFallbackListener(this));
    }

    // Do nothing on ad opened, closed and left application
    @Override
    public void onAdOpened() {}

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

    }
}
