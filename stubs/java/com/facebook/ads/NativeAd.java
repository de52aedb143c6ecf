// Stand-in for Facebook Audience Network's NativeAd (ad SDK, not served): never loaded; each load
// ends in onError on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private AdListener adListener;

    /**
     * placementId is ignored; the real NativeAd loads ads for that placement.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
