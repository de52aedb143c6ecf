// Stand-in for AdMob's MobileAds (ad SDK, not served).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode, Settings settings) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new object on every call; AdMob returns one shared instance.
        return new RewardedVideoAd();
    }

    public static final class Settings {
    }
}
