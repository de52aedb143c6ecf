// Stand-in for the StartApp banner view (ad SDK, not served): an empty view, no ad ever shows.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}
