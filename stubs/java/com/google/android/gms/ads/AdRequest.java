// Stand-in for AdMob's AdRequest (ad SDK, not served).
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code every stand-in load fails with: no ad to show. */
    static final int ERROR_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
