/*
 * Application that publishes itself through a static accessor, installs multidex before anything
 * else runs, and replaces the StrictMode VM policy. It also starts the push SDK with a handler
 * that logs notification opens. isNetworkAvailable reports whether an active network is connected.
 */
package com.milaria.pqwoireinxozlwonmc;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import android.support.multidex.MultiDex;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationAction;
import com.onesignal.OneSignal;

import logging.core.Logger;

import org.json.JSONObject;

public class Bahubhutaya_MyAppy extends Application {
    public static Bahubhutaya_MyAppy instance;

    /**
     * Reads the instance under the class lock. It returns null until onCreate has run.
     */
    public static synchronized Bahubhutaya_MyAppy getInstance() {
        Bahubhutaya_MyAppy appInstance;
        synchronized (Bahubhutaya_MyAppy.class) {
            appInstance = instance;
        }
        return appInstance;
    }

    /**
     * No active network gives a null NetworkInfo, so this returns false. An active network that is
     * not yet connected also returns false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by
        // everything that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.log("Creating our Bahubhutaya_MyAppy");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Setting a policy built with no detections replaces any earlier VM policy with one that
        // checks nothing.
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        OneSignal.Builder oneSignalInitBuilder = OneSignal.startInit(this);
        oneSignalInitBuilder.setNotificationOpenedHandler(new NotificationOpenedHandler());
        // Asks the push SDK to prompt for location permission on its own.
        oneSignalInitBuilder.autoPromptLocation(true);
        oneSignalInitBuilder.init();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        public NotificationOpenedHandler() {
        }

        /**
         * Logs the optional "customkey" value from the payload's additional data. optString with a
         * null fallback returns null when the key is absent, so that case is skipped. It also logs
         * the button id when the open came from an action button.
         */
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;
            if (data != null) {
                String customKey = data.optString("customkey", null);
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                }
            }
            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
            }
        }
    }
}
