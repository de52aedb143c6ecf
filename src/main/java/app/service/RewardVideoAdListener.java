/*
 * Receives rewarded video ad events for an AppConfig owner; only closing does real work, and every
 * other event just logs under reward_video_ad.
 */
package app.service;

import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardVideoAdListener implements RewardedVideoAdListener {
    public final AppConfig owner;
    public final String tag;

    public RewardVideoAdListener(AppConfig appConfig, String tag) {
        this.owner = appConfig;
        this.tag = tag;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Earning the reward is only logged; nothing is credited in this listener.
        Log.d("reward_video_ad", "reward");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The tag given at construction goes to the owner's message callback before
        // handleRewardedVideoClosed runs.
        owner.messageCallback.onMessage(tag);
        owner.handleRewardedVideoClosed();
        Log.d("reward_video_ad", "close");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A load failure is logged without its error code and is not retried.
        Log.d("reward_video_ad", "Failed");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d("reward_video_ad", "AdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("reward_video_ad", "load");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d("reward_video_ad", "open");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d("reward_video_ad", "completed");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.d("reward_video_ad", "start");
    }
}
