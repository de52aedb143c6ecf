// Stand-in for AdMob's AdSize (ad SDK, not served).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
