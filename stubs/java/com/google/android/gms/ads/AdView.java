// Stand-in for AdMob's banner AdView (ad SDK, not served): an empty view whose ad never loads;
// each load ends in onAdFailedToLoad on the main looper, unless the view is destroyed first.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored, like setAdSize; AdMob throws on loadAd if either is unset, but this stub never
     * does.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
