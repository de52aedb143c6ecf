/*
 * Ad listener bound to one AppConfig and one result: when the ad closes, the owner runs
 * handleAdClosed first, then its result callback receives the stored code, data and extra.
 */
package app.service;

import com.google.android.gms.ads.AdListener;

public class AdClosedListener extends AdListener {
    public final int code;
    public final AppConfig owner;
    public final String data;
    public final String extra;

    public AdClosedListener(AppConfig appConfig, int code, String data, String extra) {
        this.owner = appConfig;
        this.code = code;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onAdClosed() {
        owner.handleAdClosed();
        owner.resultCallback.onResult(code, data, extra);
    }
}
