package lib.app.ads.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The remote config of the launch shell. Adikaraya_Splash fills the static fields from the config
 * document; the screens of every part read their ad ids from here.
 */
public class AdConfig {
    public static String urlCheck;
    public static String appVersion;
    public static String pubName;
    public static String updateLink;
    public static String admobFirst;
    public static int adsCount;
    public static int adsCountShow;
    public static String admobAppId;
    public static String admobBanner;
    public static String admobFull;
    public static String fbAppId;
    public static String fbBanner;
    public static String fbFull;
    public static String fbNative;
    public static String startAppDeveloper;
    public static String startAppId;
    public static String projectNumber;
    public static String osId;
    public static String statusLink;

    public final Context context;

    public AdConfig(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getUrlCheck() {
        return urlCheck;
    }
}
