package app.feed.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lib.app.ads.helper.AdConfig;

public class DeveloperLinkClickListener implements View.OnClickListener {
    public final FollowFragment fragment;

    public DeveloperLinkClickListener(FollowFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Opens the Play Store developer page for AdConfig.pubName in whichever app handles
        // ACTION_VIEW for that URL.
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + AdConfig.pubName)), null);
    }
}
