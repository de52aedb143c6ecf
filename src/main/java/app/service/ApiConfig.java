/*
 * Holds process-wide static settings: the server endpoints, a page size, upload limits, ad
 * counters and shared lists of videos and categories that other code fills and reads. Every
 * endpoint is built once by appending a path and query to baseUrl, and most end with an open
 * parameter that callers complete by appending an id or search text.
 */
package app.service;

import app.database.FavoritesDatabase;
import app.model.CategoryItem;
import app.model.AppSettings;
import app.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class ApiConfig {
    public static String appTag = "ANDROID_REWARDS_APP";

    //main url
    public static String baseUrl = System.getProperty("rewards.baseUrl", "http://service-host.example/");

    static {
        // computed but never used
        String imageUrl = baseUrl + "images/";
    }

    /**
     * These strings are fixed when the class initializes, so reassigning baseUrl later does not
     * change them; for example settingsUrl is baseUrl followed by api.php?settings.
     */
    public static String settingsUrl = baseUrl + "api.php?settings";
    public static String homeVideosUrl = baseUrl + "api.php?home_videos&user_id=";
    public static String latestVideoUrl = baseUrl + "api.php?latest_video&user_id=";
    public static String popularVideoUrl = baseUrl + "api.php?popular_video&user_id=";
    public static String categoryListUrl = baseUrl + "api.php?cat_list";
    public static String categoryVideosUrl = baseUrl + "api.php?cat_id=";
    public static String videoViewUrl = baseUrl + "api.php?video_id=";
    public static String viewCountUrl = baseUrl + "api.php?single_video_view_count=";
    public static String searchUrl = baseUrl + "api.php?search_text=";
    public static String likeUrl = baseUrl + "api_likes.php?like=1&device_id=";
    public static String uploadUrl = baseUrl + "api_video_upload.php";
    public static String userVideosUrl = baseUrl + "api.php?user_video_list=";
    public static String deleteVideoUrl = baseUrl + "api.php?user_video_delete=";
    public static String pointsUrl = baseUrl + "api.php?user_rewads_point&id=";
    public static String redeemItemUrl = baseUrl + "api.php?redeem_id=";
    public static String redeemUrl = baseUrl + "api_redeem.php?user_id=";
    public static String redeemHistoryUrl = baseUrl + "api.php?user_redeem_history=";
    public static String loginUrl = baseUrl + "api.php?users_login";
    public static String registerUrl = baseUrl + "api.php?user_register";
    public static String forgotPassUrl = baseUrl + "api.php?forgot_pass&email=";
    public static String profileUrl = baseUrl + "api.php?user_profile&id=";
    public static String profileUpdateUrl = baseUrl + "api.php?user_profile_update&user_id=";

    public static int pageSize = 7;

    /**
     * Every list except latestVideos starts empty and non-null; latestVideos starts null, so
     * readers must check it before iterating.
     */
    public static List<VideoItem> homeVideos = new ArrayList<>();
    public static List<VideoItem> latestVideos = null;
    public static List<VideoItem> popularVideos = new ArrayList<>();
    public static List<VideoItem> videoList = new ArrayList<>();
    public static List<VideoItem> userVideos = new ArrayList<>();
    public static List<CategoryItem> categoryTabs = new ArrayList<>();

    /**
     * Both start null and stay null until some code assigns them.
     */
    public static AppSettings appSettings;
    public static FavoritesDatabase favoritesDb = null;

    public static int maxUploadSizeMb = 5;
    public static int maxUploadSeconds = 30;

    /**
     * Both counters start at zero and are shared by every user of this class.
     */
    public static int adClickCount = 0;
    public static int adClickInterval = 0;

}
