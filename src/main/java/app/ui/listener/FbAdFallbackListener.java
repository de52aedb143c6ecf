/*
 * Last step of the search screen's banner chain. It listens to the Facebook AdView set up by
 * SearchAdListener and, on an error, adds a horizontally centred StartApp Banner to the owner
 * activity's fbadViewContainer layout; load, click and impression events are ignored.
 */
package app.ui.listener;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.milaria.pqwoireinxozlwonmc.R;
import com.startapp.android.publish.ads.banner.Banner;

public class FbAdFallbackListener implements AdListener {
     public final  SearchAdListener owner;

    public FbAdFallbackListener(SearchAdListener owner) {
        this.owner = owner;
    }

    // FB ads onError
    @Override
    public void onError(Ad ad, AdError adError) {
        // Finds the container again by id rather than through the search activity's static field.
        RelativeLayout topContainer = owner.activity.findViewById(R.id.fbadViewContainer);
        Banner startAppBanner = new Banner(owner.activity.getApplicationContext());
        RelativeLayout.LayoutParams startAppParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        startAppParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topContainer.addView(startAppBanner, startAppParams);
    }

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
