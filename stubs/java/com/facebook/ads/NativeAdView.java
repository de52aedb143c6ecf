// Stand-in for Facebook Audience Network's NativeAdView template (ad SDK, not served): renders an
// empty view, since no native ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        // Always a blank view; the real render builds a template view from the ad.
        return new View(context);
    }
}
