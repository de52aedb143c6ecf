/*
 * Gives each screen its session preferences and ad state, and adds static helpers and process-wide
 * flags. Each instance opens the private "reward_session" preferences. Depending on which
 * callbacks it received, it loads an interstitial, a rewarded video, or neither. A list click goes
 * through onItemClick, which may show the interstitial before the ResultCallback receives the
 * click; showRewardedVideo does the same with a tag for the MessageCallback. The click counter
 * lives in ApiConfig, so every instance shares it.
 */
package app.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

import app.callback.MessageCallback;
import app.callback.ResultCallback;
import app.database.FavoritesDatabase;
import app.model.VideoItem;

/**
 * Session prefs of the rewards part, the interstitial and rewarded-video gates, screen helpers and
 * the flags the screens share.
 */
public class AppConfig {

    /**
     * These statics live for the whole process and are shared by every screen. They are not saved
     * anywhere, so a new process starts from these defaults.
     */
    public static boolean rtlEnabled = false;
    public static boolean storagePermitted = false;
    public static boolean uploadEnabled = true;
    public static boolean downloadFinished = true;
    public static boolean loginRequested = false;
    public static boolean searchFromHome = false;
    public static boolean latestListOpen = false;
    public static Activity uploadActivity;
    public static String searchTag = "search";
    public static String currentTitle;
    public static String selectedType;

    public Activity activity;
    public SharedPreferences preferences;
    /**
     * There is one editor per instance, shared by every caller that writes through this object.
     */
    public SharedPreferences.Editor editor;
    /**
     * These are the key names inside the reward_session preferences. WithdrawalHistoryFragment
     * reads loginKey and userIdKey through these fields.
     */
    public String loginKey = "is_login";
    public String userIdKey = "user_id";
    public String emailKey = "email";
    public String passwordKey = "password";
    public String firstRunKey = "first_run";
    public ResultCallback resultCallback;
    public MessageCallback messageCallback;
    /**
     * Stays null unless a ResultCallback was given and the settings turn the interstitial on; when
     * it is null, onItemClick never shows an ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Stays null unless a MessageCallback was given and the settings turn rewarded video on.
     */
    public RewardedVideoAd rewardedVideoAd;

    public AppConfig(Activity activity) {
        // The shorter constructors pass null for any callback they lack, and that also leaves that
        // callback's ad unprepared.
        this(activity, null, null);
    }

    public AppConfig(Activity activity, ResultCallback resultCallback) {
        this(activity, resultCallback, null);
    }

    public AppConfig(Activity activity, MessageCallback messageCallback) {
        this(activity, null, messageCallback);
    }

    public AppConfig(Activity activity, ResultCallback resultCallback, MessageCallback messageCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
        this.messageCallback = messageCallback;
        preferences = activity.getSharedPreferences("reward_session", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // ApiConfig.appSettings may still be null before the settings load. In that case no ad is
        // prepared and clicks go straight through.
        if (resultCallback != null && ApiConfig.appSettings != null && ApiConfig.appSettings.interstitialAdOn) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(ApiConfig.appSettings.interstitialAdId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (messageCallback != null && ApiConfig.appSettings != null && ApiConfig.appSettings.rewardedVideoAdOn) {
            // The rewarded video is the instance MobileAds returns, not an object built here.
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.loadAd(ApiConfig.appSettings.rewardedVideoAdId, new AdRequest.Builder().build());
        }
    }

    // Counts the click; every adClickInterval-th click shows the interstitial, whose close passes the click on.
    public void onItemClick(int position, String type, String id) {
        if (interstitialAd != null) {
            // Example with adClickInterval 3: clicks one and two go straight to the callback. The
            // third click, if the ad is loaded, shows it and resets the count to 0. If the ad is
            // not loaded, the count keeps rising, so the next click that finds a loaded ad shows
            // it.
            ApiConfig.adClickCount++;
            if (ApiConfig.adClickCount >= ApiConfig.adClickInterval && interstitialAd.isLoaded()) {
                ApiConfig.adClickCount = 0;
                // The listener is set before each show so it carries this click's position, type
                // and id.
                interstitialAd.setAdListener(new AdClosedListener(this, position, type, id));
                interstitialAd.show();
                return;
            }
        }
        // This line runs whenever no ad is shown, so the instance must have been built with a
        // ResultCallback.
        resultCallback.onResult(position, type, id);
    }

    // Shows the rewarded video when it is on and loaded; its close passes the tag on.
    public void showRewardedVideo(String tag) {
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.setRewardedVideoAdListener(new RewardVideoAdListener(this, tag));
            rewardedVideoAd.show();
        } else {
            // This line also runs while the video is still loading, so the instance needs a
            // MessageCallback.
            messageCallback.onMessage(tag);
        }
    }

    public void handleAdClosed() {
        // Loads a new ad so a later onItemClick can find one loaded; interstitialAd must already
        // exist.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void handleRewardedVideoClosed() {
        // Reads appSettings again for the unit id, so the settings must still be set.
        rewardedVideoAd.loadAd(ApiConfig.appSettings.rewardedVideoAdId, new AdRequest.Builder().build());
    }

    // The video file comes from length and the thumbnail from url; the saved row keeps their local paths.
    public void downloadVideo(String videoId, String name, String description, String tags, String url, String length) {
        // This static flag is shared by all screens; this method only clears it.
        downloadFinished = false;
        String dir = Environment.getExternalStorageDirectory() + "/Video_Status/";
        String fileName = "video" + videoId + ".mp4";
        // Example: videoId "42" saves paths ending in Video_Status/video42.mp4 and video42.jpg.
        // The row is stored before the service starts, so it exists whether or not the download
        // completes.
        new FavoritesDatabase(activity).addDownload(new VideoItem(videoId, name, description, dir + fileName, dir + "video" + videoId + ".jpg", null, null, null, null, tags, null));
        Intent intent = new Intent(activity, Dhruvaya_DownloadService.class);
        intent.putExtra("download_url", length);
        intent.putExtra("thumbnail_url", url);
        intent.putExtra("download_dir", dir);
        intent.putExtra("file_name", fileName);
        activity.startService(intent);
    }

    public int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // The value is the width in pixels of the default display at call time, not a value cached
        // when the instance was built.
        return displayMetrics.widthPixels;
    }

    public boolean isWhatsappInstalled(Context context) {
        return isInstalled(context, "com.whatsapp");
    }

    public boolean isFacebookInstalled(Context context) {
        return isInstalled(context, "com.facebook.katana");
    }

    public boolean isTwitterInstalled(Context context) {
        return isInstalled(context, "com.twitter.android");
    }

    public boolean isInstagramInstalled(Context context) {
        return isInstalled(context, "com.instagram.android");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // The lookup succeeds only for an installed package; flag 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null active network counts as offline, and so does a network that is still connecting.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void setupWindow(Window window, Activity activity) {
        // Without this flag the window does not draw the status bar background, and the colour set
        // below would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static void applyRtl(LinearLayout linearLayout, Activity activity) {
        linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public static void applyLtr(LinearLayout linearLayout, Activity activity) {
        linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
}
