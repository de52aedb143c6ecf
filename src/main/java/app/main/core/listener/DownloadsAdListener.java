/*
 * Listens for Google banner events on the downloads screen and, when loading fails, swaps in a
 * Facebook banner. It finds the container, creates the banner with AdConfig.fbBanner at 320x50,
 * adds it and starts loading. It keeps both in static fields of Bahubhutaya_DownloadsActivity.
 */
package app.main.core.listener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_DownloadsActivity;
import com.milaria.pqwoireinxozlwonmc.R;
import lib.app.ads.helper.AdConfig;

/**
 * Google ad listener for the downloads screen. On a load failure it falls back to a Facebook
 * banner in the same container.
 */
public class DownloadsAdListener extends AdListener {
    public final Bahubhutaya_DownloadsActivity activity;

    public DownloadsAdListener(Bahubhutaya_DownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The container and banner are static fields, so each failure overwrites what the previous
        // one stored.
        Bahubhutaya_DownloadsActivity.topContainer = activity.findViewById(R.id.fbadViewContainer);
        Bahubhutaya_DownloadsActivity.facebookAdView = new AdView(activity.getApplicationContext(), AdConfig.fbBanner, AdSize.BANNER_320_50);
        // A new AdView is added to the container on each call to this method.
        Bahubhutaya_DownloadsActivity.topContainer.addView(Bahubhutaya_DownloadsActivity.facebookAdView);
        Bahubhutaya_DownloadsActivity.facebookAdView.loadAd();
    }
}
