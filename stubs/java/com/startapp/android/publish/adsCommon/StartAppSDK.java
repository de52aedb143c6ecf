// Stand-in for the StartApp SDK entry point (ad SDK, not served).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String developerId, String appId) {
    }
}
