/*
 * Chains banner ad providers for the search screen. When the Google banner this listener watches
 * fails to load, it creates a Facebook AdView in the fbadViewContainer layout, starts loading it
 * and passes its errors to FbAdFallbackListener, which adds a StartApp banner there. The container
 * and the view are held in static fields of the search activity class.
 */
package app.ui.listener;

import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SearchActivity;
import com.milaria.pqwoireinxozlwonmc.R;
import lib.app.ads.helper.AdConfig;

public class SearchAdListener extends AdListener {
       /**
        * The search screen whose layout receives the fallback banners; FbAdFallbackListener reads
        * it through this owner.
        */
       public final Bahubhutaya_SearchActivity activity;

    public SearchAdListener(Bahubhutaya_SearchActivity activity) {
        this.activity = activity;
    }

    // Google Ad failed to load
    @Override
    public void onAdFailedToLoad(int errorCode) {

        Bahubhutaya_SearchActivity.topContainer = activity.findViewById(R.id.fbadViewContainer);
        Bahubhutaya_SearchActivity.facebookAdView = new AdView(activity.getApplicationContext(), AdConfig.fbBanner, AdSize.BANNER_320_50);
        Bahubhutaya_SearchActivity.topContainer.addView(Bahubhutaya_SearchActivity.facebookAdView);
        Bahubhutaya_SearchActivity.facebookAdView.loadAd();
        Bahubhutaya_SearchActivity.facebookAdView.setAdListener(new FbAdFallbackListener(this));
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
