/*
 * Ties the downloads screen's swipe gesture to the activity's loadDownloads. Nothing in this
 * listener stops the refresh indicator.
 */
package app.main.core.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_DownloadsActivity;

/**
 * Swipe-to-refresh for the downloads screen: reloads the stored downloads.
 */
public class DownloadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Bahubhutaya_DownloadsActivity activity;

    public DownloadsRefreshListener(Bahubhutaya_DownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDownloads();
    }
}
