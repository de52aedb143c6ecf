/*
 * Handles the app-configuration response. It parses the JSON body, stores the settings in the
 * static ApiConfig.appSettings and ApiConfig.adClickInterval, and then refreshes the main
 * activity. After parsing it shows the app name, installs a new OpenUploadListener and an
 * AppConfig built from that listener, and finally puts either the reward-point screen or the main
 * screen into framelayout_main. Which screen appears depends on whether the activity's
 * payment-withdraw value is the string "true". A JSONException stops the work at the failing step,
 * so the later UI updates are skipped and the frame keeps its current fragment.
 */
package app.account.ui;

import android.os.Bundle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import cz.msebera.android.httpclient.Header;

import app.model.AppSettings;
import app.reward.ui.MainFragment;
import app.reward.ui.RewardPointFragment;
import app.service.ApiConfig;
import app.service.AppConfig;
import common.util.ActivityNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Activity that the response updates; every step of onSuccess reaches views, static state and
     * the fragment manager through it.
     */
    public final Dhruvaya_MainActivity activity;

    public AppConfigResponseHandler(Dhruvaya_MainActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            // The body is decoded with the platform default charset. The top-level object must
            // hold an array under ApiConfig.appTag, or getJSONArray throws and nothing below runs.
            JSONObject obj = new JSONObject(new String(responseBody));
            JSONArray j = obj.getJSONArray(ApiConfig.appTag);
            // Each entry builds a new AppSettings that replaces the previous one, so with several
            // entries only the last entry's values are kept.
            for (int i = 0; i < j.length(); i++) {
                JSONObject c = j.getJSONObject(i);
                String appName = c.getString("app_name");
                String appLogo = c.getString("app_logo");
                String appVersion = c.getString("app_version");
                String appAuthor = c.getString("app_author");
                String appContact = c.getString("app_contact");
                String appEmail = c.getString("app_email");
                String appWebsite = c.getString("app_website");
                String appDescription = c.getString("app_description");
                String appDeveloped = c.getString("app_developed_by");
                String appPrivacy = c.getString("app_privacy_policy");
                String publisherId = c.getString("publisher_id");

                // Boolean.parseBoolean gives true only for "true" in any letter case, so a value
                // such as "1" or "yes" turns the ad off.
                boolean adStatus = Boolean.parseBoolean(c.getString("interstital_ad"));
                String interstitalId = c.getString("interstital_ad_id");
                String interstitalClick = c.getString("interstital_ad_click");
                boolean bannerAd = Boolean.parseBoolean(c.getString("banner_ad"));
                String bannerId = c.getString("banner_ad_id");
                String rewardId = c.getString("rewarded_video_ads_id");
                String rewardRupees = c.getString("redeem_currency");
                String rewardPoints = c.getString("redeem_points");
                String rewardPerPoints = c.getString("redeem_money");
                String minimumReward = c.getString("minimum_redeem_points");
                boolean rewardAd = Boolean.parseBoolean(c.getString("rewarded_video_ads"));

                ApiConfig.appSettings = new AppSettings(appName, appLogo, appVersion, appAuthor, appContact, appEmail, appWebsite, appDescription, appDeveloped, appPrivacy, publisherId,
                        interstitalId, interstitalClick, bannerId, rewardId, rewardRupees, rewardPoints, rewardPerPoints, minimumReward, adStatus, bannerAd, rewardAd);
            }

            // Read from the settings just stored; for example, "3" gives an interval of 3.
            ApiConfig.adClickInterval = Integer.parseInt(ApiConfig.appSettings.interstitialAdClicks);

            Dhruvaya_MainActivity.getAppNameView(activity).setText(ApiConfig.appSettings.appName);

            // The listener must be set before AppConfig is built, because the constructor call
            // below reads it back through getUploadListener.
            Dhruvaya_MainActivity.setUploadListener(activity, new OpenUploadListener(this));

            Dhruvaya_MainActivity.setAppConfig(activity, new AppConfig(activity, null, Dhruvaya_MainActivity.getUploadListener(activity)));

            // The withdraw value is passed on unchanged as the fragment's "payment_withdraw"
            // argument, and the return keeps the main screen from replacing it.
            if (Dhruvaya_MainActivity.getPaymentWithdraw(activity).equals("true")) {
                activity.resetMenuState();
                activity.closeSearchView();
                Dhruvaya_MainActivity.toolbar.setTitle(activity.getResources().getString(R.string.reward_point));
                Fragment fragment_main = null;
                fragment_main = new RewardPointFragment();
                Bundle bundle_point = new Bundle();
                bundle_point.putString("payment_withdraw", Dhruvaya_MainActivity.getPaymentWithdraw(activity));
                fragment_main.setArguments(bundle_point);

                FragmentTransaction frag_point = activity.getSupportFragmentManager().beginTransaction();
                frag_point.replace(R.id.framelayout_main, fragment_main, "point");
                frag_point.commit();
                return;
            }

            // Reached when the withdraw value is anything other than "true"; the main screen is
            // added without a tag.
            FragmentTransaction fragmentTransaction2 = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction2.replace(R.id.framelayout_main, new MainFragment(), null);
            fragmentTransaction2.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }
}
