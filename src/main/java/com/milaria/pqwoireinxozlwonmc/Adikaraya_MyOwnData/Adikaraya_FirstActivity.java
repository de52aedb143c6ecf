/*
 * This start screen loads a banner ad and a native ad. It compares the installed versionName with
 * a version held in AdConfig and, if the installed one is lower, shows a blocking update dialog.
 * It builds an exit dialog once for later use. It counts launches in shared preferences and shows
 * a rate prompt from the fifth launch on. On back press, the urlCheck value decides whether the
 * rating dialog or the exit dialog appears.
 */
package com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.milaria.pqwoireinxozlwonmc.R;

import lib.app.ads.helper.AdConfig;
import lib.app.ads.helper.BannerAdListener;
import lib.app.ads.helper.EditClickListener;
import lib.app.ads.helper.ExitNoListener;
import lib.app.ads.helper.ExitYesListener;
import lib.app.ads.helper.FullscreenClickListener;
import lib.app.ads.helper.InterstitialHelper;
import lib.app.ads.helper.NativeAdListener;
import lib.app.ads.helper.RateNowClickListener;
import lib.app.ads.helper.RatingSubmitListener;
import lib.app.ads.helper.UpdateClickListener;
import lib.app.ads.helper.rating.RatingAnimationListener;
import lib.app.ads.helper.rating.RatingDialog;

public class Adikaraya_FirstActivity extends AppCompatActivity {
    public static AdView fbBannerAdView;
    public static AdView fbInterstitialAdView;
    /**
     * Points at the latest instance, assigned in onCreate.
     */
    public static AppCompatActivity activity = null;
    /**
     * Assigned in loadBannerAd to the banner container found in the inflated layout.
     */
    public static RelativeLayout adBannerContainer;
    public static RelativeLayout exitAdContainer;
    public static RelativeLayout ratingAdContainer;
    public static RelativeLayout splashAdContainer;
    /**
     * Created in onCreate after both ads start loading. onBackPressed and getAppConfig read it.
     */
    public AdConfig appConfig;
    /**
     * Stays null if the package lookup fails.
     */
    public String appVersion;
    public com.google.android.gms.ads.AdView bannerAdView;
    public android.support.v7.app.AlertDialog exitDialog;
    public android.support.v7.app.AlertDialog.Builder exitDialogBuilder;
    public View exitDialogView;
    public com.google.android.gms.ads.AdView mAdView;
    public SharedPreferences prefs;
    public AlertDialog updateDialog = null;
    public float defaultRating = 5.0F;

    /**
     * Builds a RatingDialog and shows it only when its "enb" preference is true. The preference
     * defaults to true, so the dialog appears until something stores false.
     */
    public void showRatingDialog() {
        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.listener = new RatingSubmitListener(this);
        ratingDialog.rating = 5;
        ratingDialog.enabled = ratingDialog.prefs.getBoolean("enb", true);
        if (ratingDialog.enabled) {
            ratingDialog.dialog.show();
            ratingDialog.ratingBar.clearAnimation();
            ratingDialog.ratingBar.setRating(ratingDialog.rating);
            ratingDialog.updateState(true);
            // The 1800 degree rotation is five full turns, run within 600 ms while the view scales
            // and fades in to full size and opacity.
            ratingDialog.animatedView.animate().scaleY(1.0f).scaleX(1.0f).rotation(1800.0f).alpha(1.0f).setDuration(600).setListener(new RatingAnimationListener(ratingDialog)).start();
        }
    }

    /**
     * This must run after setContentView, because it looks up the fbadsview container. It uses an
     * adaptive smart banner and also starts preloading an interstitial.
     */
    public void loadBannerAd() {
        adBannerContainer = (RelativeLayout) findViewById(R.id.fbadsview);
        this.bannerAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
        this.bannerAdView.setAdUnitId(AdConfig.admobBanner);
        this.bannerAdView.setAdSize(AdSize.SMART_BANNER);
        adBannerContainer.addView(this.bannerAdView);
        // The request registers one test device ID, so that device receives test ads instead of
        // live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        this.bannerAdView.setAdListener(new BannerAdListener(this));
        this.bannerAdView.loadAd(adRequest);
        InterstitialHelper.preload(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A urlCheck that is null, equal to "true" ignoring case, empty, or a single space opens the
     * rating dialog. Any other value, such as "false", preloads an interstitial and shows the
     * prebuilt exit dialog. Any exception on this path, for example from a null appConfig or
     * exitDialog, finishes the activity instead.
     */
    @Override
    public void onBackPressed() {
        try {
            if (this.appConfig.getUrlCheck() == null) {
                showRatingDialog();
            } else if (this.appConfig.getUrlCheck().equalsIgnoreCase("true") || this.appConfig.getUrlCheck().equalsIgnoreCase("")) {
                showRatingDialog();
            } else if (this.appConfig.getUrlCheck().equalsIgnoreCase(" ")) {
                showRatingDialog();
            } else {
                InterstitialHelper.preload(getApplicationContext());
                this.exitDialog.show();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the ad setup below looks up views in it.
        setContentView(R.layout.adikaraya_start);
        activity = this;
        loadBannerAd();
        RelativeLayout fbnative = (RelativeLayout) findViewById(R.id.fbnative);
        NativeAd nativeAd = new NativeAd(getApplicationContext(), AdConfig.fbNative);
        // The listener receives the container, so it can place the native ad inside the fbnative
        // layout once loaded.
        nativeAd.setAdListener(new NativeAdListener(this, nativeAd, fbnative));
        nativeAd.loadAd();
        getWindowManager().getDefaultDisplay().getWidth();
        this.appConfig = new AdConfig(this);
        try {
            this.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The check needs a network and two versions that parse as floats. For example, an
        // installed "1.2" against a configured "1.5" gives 1.2 < 1.5, so the dialog shows. Equal
        // or higher versions skip it.
        if (this.appConfig.isNetworkAvailable() && Float.parseFloat(this.appVersion) < Float.parseFloat(AdConfig.appVersion)) {
            View layout = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.adikaraya_update, null);
            TextView textUpdate = (TextView) layout.findViewById(R.id.dialog_button_positive);
            AlertDialog.Builder updateDialogBuilder = new AlertDialog.Builder(this);
            updateDialogBuilder.setView(layout);
            this.updateDialog = updateDialogBuilder.create();
            // Back presses and outside taps cannot close this dialog. The only control wired here
            // is the positive button.
            this.updateDialog.setCancelable(false);
            textUpdate.setOnClickListener(new UpdateClickListener(this));
            this.updateDialog.show();
        }
        // Built once here and reused by each back press. setCancelable(false) means only the NO
        // and YES buttons close it.
        this.exitDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        this.exitDialogView = getLayoutInflater().inflate(R.layout.adikaraya_exit_dialog, null);
        this.exitDialogBuilder.setView(this.exitDialogView);
        this.exitDialogBuilder.setCancelable(false);
        this.exitDialogBuilder.setNegativeButton("NO", new ExitNoListener(this));
        this.exitDialogBuilder.setPositiveButton("YES", new ExitYesListener(this));
        this.exitDialog = this.exitDialogBuilder.create();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // "firstTime" holds the launch count, starting from 0 when the key is absent.
        int openCount = this.prefs.getInt("firstTime", 0);
        this.prefs.getString("lastmovie", "0");
        int newOpenCount = openCount + 1;
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("firstTime", newOpenCount);
        // commit writes synchronously, so the new count is already stored before the prompt check
        // below.
        editor.commit();
        // The prompt returns on every launch from the fifth onward until the "rateitadhar" key
        // exists, whatever its value. For example, a stored 3 becomes 4 with no prompt, and a
        // stored 4 becomes 5 and shows it.
        if (newOpenCount >= 5 && !this.prefs.contains("rateitadhar")) {
            Dialog rateDialog = new Dialog(this);
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.setContentView(R.layout.adikaraya_share_dialog);
            ((TextView) rateDialog.findViewById(R.id.txtRateNow)).setOnClickListener(new RateNowClickListener(this, rateDialog));
            rateDialog.show();
        }
        ((ImageView) findViewById(R.id.fullscreendata)).setOnClickListener(new FullscreenClickListener(this));
        ((ImageView) findViewById(R.id.editdata)).setOnClickListener(new EditClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The banner created in loadBannerAd during onCreate is released before the activity tears
        // down.
        this.bannerAdView.destroy();
        super.onDestroy();
    }

    /**
     * Static accessor for the config instance of the given activity.
     */
    public static AdConfig getAppConfig(Adikaraya_FirstActivity firstActivity) {
        return firstActivity.appConfig;
    }
}
