package lib.app.ads.helper;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;

/** Facebook native ad of the shell home: rendered into its container once loaded, hidden on error. */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public final Adikaraya_FirstActivity activity;
    public final NativeAd nativeAd;
    public final RelativeLayout container;

    public NativeAdListener(Adikaraya_FirstActivity activity, NativeAd nativeAd, RelativeLayout container) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        container.removeAllViews();
        container.addView(NativeAdView.render(activity, nativeAd));
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
