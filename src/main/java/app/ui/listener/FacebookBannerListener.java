/*
 * Fallback listener for the main screen's Facebook banner. When the Facebook ad fails, it creates
 * a StartApp Banner and adds it, centred horizontally, to the same fbadViewContainer. It reaches
 * that container through the activity held by its BannerAdListener owner. The load, click and
 * impression events do nothing.
 */
package app.ui.listener;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.milaria.pqwoireinxozlwonmc.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Fallback for the main screen's Facebook banner: on error a centred StartApp banner goes into
 * the same container.
 */
public class FacebookBannerListener implements AdListener {
    public final BannerAdListener owner;

    public FacebookBannerListener(BannerAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The container is found again on each error, through the owner's activity, so this
        // listener keeps no view of its own; if the layout lacks this id, addView throws a
        // NullPointerException.
        RelativeLayout container = owner.activity.findViewById(R.id.fbadViewContainer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT plus CENTER_HORIZONTAL sizes the banner to its content and centres it
        // across the container's width.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(new Banner(owner.activity.getApplicationContext()), params);
    }

    /**
     * Only the error path changes the layout; a loaded Facebook ad needs nothing more here.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
