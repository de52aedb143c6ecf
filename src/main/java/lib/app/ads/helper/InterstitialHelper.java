package lib.app.ads.helper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Loads the AdMob interstitial of the config, to be shown when it is ready. */
public class InterstitialHelper {
    public static InterstitialAd interstitialAd;

    public static void preload(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdConfig.admobFull);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
