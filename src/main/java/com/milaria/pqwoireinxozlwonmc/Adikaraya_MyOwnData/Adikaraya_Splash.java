/*
 * This splash screen starts only when a network is available. It fetches a JSON config over HTTP
 * on a background task and copies its fields into static AdConfig fields. Back on the main thread,
 * it initializes the ad and push SDKs with those values. It then opens one of two activities,
 * chosen by urlCheck, and finishes itself. Without a network it shows a blocking dialog instead.
 * Fetch and parse failures post runnables to the UI thread, but onPostExecute still runs after
 * them.
 */
package com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_SplashScreen;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import common.util.ActivityNavigator;

import lib.app.ads.helper.AdConfig;
import lib.app.ads.helper.ConfigErrorRunnable;
import lib.app.ads.helper.NetworkErrorOkListener;
import lib.app.ads.helper.NoNetworkRunnable;

import com.onesignal.OneSignal;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Adikaraya_Splash extends Activity {
    public AdConfig appConfig;

    /**
     * Inner task that keeps a reference to its splash activity. getSplash hands that activity to
     * code holding only the task, such as the runnables posted below.
     */
    public class ConfigLoadTask extends AsyncTask<Void, Void, Void> {
        public ConfigLoadTask() {
        }

        public Adikaraya_Splash getSplash() {
            return Adikaraya_Splash.this;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            String url;
            try {
                // Base64 flag 0 is the default decoding mode. If the UTF-8 conversion fails, the
                // method returns before any fetch, and onPostExecute still runs.
                url = new String(Base64.decode("aHR0cHM6Ly9wYXN0ZWJpbi5jb20vcmF3L3B2OGU5RVJT", 0), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
            String jsonStr = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                // getInputStream throws on HTTP error statuses. Every exception from this block is
                // caught below and leaves jsonStr null.
                InputStream in = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                try {
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Lines are rejoined with newlines, so the parsed text keeps its line
                        // structure.
                        sb.append(line).append('\n');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A read that breaks midway still stores the partial text. The JSON parse then
                // fails and leads to the config error path.
                jsonStr = sb.toString();
            } catch (MalformedURLException e) {
                // fetch failures leave jsonStr null and are handled below
            } catch (ProtocolException e) {
            } catch (IOException e) {
            } catch (Exception e) {
            }
            if (jsonStr != null) {
                try {
                    // getString and getInt throw when a key is missing or has the wrong type.
                    // Fields set before that key keep their new values, and later ones keep their
                    // old values. For example, a missing "Nrityapriyaya_AdsCount" leaves the five
                    // fields above it updated and the rest unchanged.
                    JSONObject data = new JSONObject(jsonStr);
                    AdConfig.urlCheck = data.getString("Nrityapriyaya_Url_Check");
                    AdConfig.appVersion = data.getString("Nrityapriyaya_App_Version");
                    AdConfig.pubName = data.getString("Nrityapriyaya_Pub_Name");
                    AdConfig.updateLink = data.getString("Nrityapriyaya_Update_link");
                    AdConfig.admobFirst = data.getString("Nrityapriyaya_AdmobFirst");
                    AdConfig.adsCount = data.getInt("Nrityapriyaya_AdsCount");
                    AdConfig.adsCountShow = data.getInt("Nrityapriyaya_AdsCountShow");
                    AdConfig.admobAppId = data.getString("Nrityapriyaya_AAppid");
                    AdConfig.admobBanner = data.getString("Nrityapriyaya_ABanner");
                    AdConfig.admobFull = data.getString("Nrityapriyaya_AFull");
                    AdConfig.fbAppId = data.getString("Nrityapriyaya_FAppid");
                    AdConfig.fbBanner = data.getString("Nrityapriyaya_FBanner");
                    AdConfig.fbFull = data.getString("Nrityapriyaya_FFull");
                    AdConfig.fbNative = data.getString("Nrityapriyaya_FNative300");
                    AdConfig.startAppDeveloper = data.getString("Nrityapriyaya_SDeveloper");
                    AdConfig.startAppId = data.getString("Nrityapriyaya_SAppid");
                    AdConfig.projectNumber = data.getString("Nrityapriyaya_Project_Number");
                    AdConfig.osId = data.getString("Nrityapriyaya_Os_Id");
                    AdConfig.statusLink = data.getString("Nrityapriyaya_Statuslink");
                } catch (JSONException e) {
                    Adikaraya_Splash.this.runOnUiThread(new ConfigErrorRunnable(this));
                }
            } else {
                // A null body, meaning the fetch failed, is reported as a network problem on the
                // UI thread.
                Adikaraya_Splash.this.runOnUiThread(new NoNetworkRunnable(this));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This runs after every doInBackground return, even after an error runnable was
            // posted. The SDKs start with whatever AdConfig holds at this point.
            MobileAds.initialize(Adikaraya_Splash.this.getApplicationContext(), AdConfig.admobAppId, null);
            FacebookSdk.setApplicationId(AdConfig.fbAppId);
            StartAppSDK.init(Adikaraya_Splash.this.getApplicationContext(), AdConfig.startAppDeveloper, AdConfig.startAppId);
            OneSignal.init(Adikaraya_Splash.this.getApplicationContext(), AdConfig.projectNumber, AdConfig.osId, null);
            // This match is case-sensitive, unlike the case-insensitive check in the first
            // activity's onBackPressed. So "TRUE" leads to the first activity here, yet opens the
            // rating dialog there on back press.
            if (AdConfig.urlCheck.equals("true")) {
                ActivityNavigator.startActivity(Adikaraya_Splash.this, Dhruvaya_SplashScreen.class);
                // Finishing after each start keeps the splash screen out of the back stack.
                Adikaraya_Splash.this.finish();
                return;
            }
            ActivityNavigator.startActivity(Adikaraya_Splash.this, Adikaraya_FirstActivity.class);
            Adikaraya_Splash.this.finish();
        }
    }

    /**
     * Non-cancelable, so OK is the only way out. Its listener receives this activity.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder noInternetBuilder = new AlertDialog.Builder(this);
        noInternetBuilder.setTitle(getResources().getString(R.string.app_name));
        noInternetBuilder.setIcon(R.mipmap.ic_launcher);
        noInternetBuilder.setMessage("Network Not Available! Please Check your Internet Connection!!");
        noInternetBuilder.setPositiveButton("OK", new NetworkErrorOkListener(this));
        noInternetBuilder.setCancelable(false);
        noInternetBuilder.show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the layout extends behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.adikaraya_splash);
        String mobileModel = Build.MODEL;
        ((TelephonyManager) getSystemService("phone")).getNetworkCountryIso();
        new Handler();
        this.appConfig = new AdConfig(this);
        // The config fetch runs only when a network is present. Otherwise the SDKs are never
        // initialized and no next screen opens from here.
        if (this.appConfig.isNetworkAvailable()) {
            new ConfigLoadTask().execute(new Void[0]);
        } else {
            showNoInternetDialog();
        }
    }
}
