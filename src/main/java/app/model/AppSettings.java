/*
 * A Serializable holder for app settings: ad unit ids with on/off flags, redeem figures, the app
 * name and the privacy policy. Every value but the three ad flags is a String, so numeric settings
 * such as minimumRedeemPoints or interstitialAdClicks must be parsed by whoever reads them.
 */
package app.model;

import java.io.Serializable;

public class AppSettings implements Serializable {
    public String redeemPoints;
    public String bannerAdId;
    public String interstitialAdId;
    /**
     * This initialiser is always overwritten, since the one constructor assigns every flag.
     */
    public boolean bannerAdOn = false;
    public String redeemMoney;
    public String privacyPolicy;
    public String appName;
    public String redeemCurrency;
    public String rewardedVideoAdId;
    public String minimumRedeemPoints;
    public String interstitialAdClicks;
    public boolean interstitialAdOn = false;
    public boolean rewardedVideoAdOn = false;

    // several of the arguments are accepted but not stored
    public AppSettings(String appName, String appLogo, String appVersion, String appAuthor, String appContact,
                       String appEmail, String appWebsite, String appDescription, String appDevelopedBy,
                       String privacyPolicy, String publisherId, String interstitialAdId, String interstitialAdClicks,
                       String bannerAdId, String rewardedVideoAdId, String redeemCurrency, String redeemPoints,
                       String redeemMoney, String minimumRedeemPoints, boolean interstitialAdOn,
                       boolean bannerAdOn, boolean rewardedVideoAdOn) {
        // Argument order matters: there are twenty-two parameters, mostly strings, so swapping two
        // neighbours such as interstitialAdId and interstitialAdClicks still compiles.
        this.appName = appName;
        this.privacyPolicy = privacyPolicy;
        this.interstitialAdId = interstitialAdId;
        this.interstitialAdClicks = interstitialAdClicks;
        this.bannerAdId = bannerAdId;
        this.rewardedVideoAdId = rewardedVideoAdId;
        this.redeemCurrency = redeemCurrency;
        this.redeemPoints = redeemPoints;
        this.redeemMoney = redeemMoney;
        this.minimumRedeemPoints = minimumRedeemPoints;
        // The three flags are the last three arguments, in the order interstitial, banner,
        // rewarded video.
        this.interstitialAdOn = interstitialAdOn;
        this.bannerAdOn = bannerAdOn;
        this.rewardedVideoAdOn = rewardedVideoAdOn;
    }

    /**
     * The only getter; the other fields are public and read directly.
     */
    public String getRedeemCurrency() {
        return this.redeemCurrency;
    }
}
