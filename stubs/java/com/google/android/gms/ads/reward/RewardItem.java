// Stand-in for AdMob's RewardItem (ad SDK, not served).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
