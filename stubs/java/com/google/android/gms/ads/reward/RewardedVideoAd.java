// Stand-in for AdMob's RewardedVideoAd (ad SDK, not served): never loaded; each load ends in
// onRewardedVideoAdFailedToLoad on the main looper, and show does nothing.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    /** The code every stand-in load fails with: no ad to show. */
    private static final int ERROR_NO_FILL = 3;

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(ERROR_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
