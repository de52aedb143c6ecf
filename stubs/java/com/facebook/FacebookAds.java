// Stand-in for the Facebook Audience Network settings (ad SDK, not served): the app id the app sets.
package com.facebook;

public final class FacebookAds {
    public static String appId;

    private FacebookAds() {
    }
}
