package lib.app.ads.helper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;

/** AdMob banner of the shell home. When it fails, a Facebook banner takes its place. */
public class BannerAdListener extends AdListener {
    public final Adikaraya_FirstActivity activity;

    public BannerAdListener(Adikaraya_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Adikaraya_FirstActivity.adBannerContainer.removeAllViews();
        Adikaraya_FirstActivity.fbBannerAdView = new AdView(activity.getApplicationContext(), AdConfig.fbBanner, AdSize.BANNER_320_50);
        Adikaraya_FirstActivity.adBannerContainer.addView(Adikaraya_FirstActivity.fbBannerAdView);
        Adikaraya_FirstActivity.fbBannerAdView.loadAd();
    }
}
