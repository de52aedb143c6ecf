/*
 * AdMob banner listener whose only action is a fallback. When the AdMob banner fails to load, it
 * creates a Facebook Audience Network banner inside the main activity's "fbadViewContainer" layout
 * and starts loading it. The container and the new AdView are stored in static fields of
 * Bahubhutaya_MainActivity. A FacebookBannerListener built with this listener is then set on that
 * AdView.
 */
package app.ui.listener;

import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import lib.app.ads.helper.AdConfig;

public class BannerAdListener extends AdListener {

    public final Bahubhutaya_MainActivity activity;

    public BannerAdListener(Bahubhutaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // fall back to a Facebook banner
        Bahubhutaya_MainActivity.fbAdContainer = (RelativeLayout) activity.findViewById(R.id.fbadViewContainer);
        // Built with the application context, the AdConfig.fbBanner placement id and the fixed
        // 320x50 size.
        Bahubhutaya_MainActivity.fbAdView = new AdView(activity.getApplicationContext(), AdConfig.fbBanner, AdSize.BANNER_320_50);

        Bahubhutaya_MainActivity.fbAdContainer.addView(Bahubhutaya_MainActivity.fbAdView);
        Bahubhutaya_MainActivity.fbAdView.loadAd();

        Bahubhutaya_MainActivity.fbAdView.setAdListener(new FacebookBannerListener(this));

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

}
