// Stand-in for the OneSignal push SDK (push service, not served): keeps the tags and the
// subscription in memory; no notification ever arrives.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
    /**
     * Tags and the subscription flag are kept only in memory here, whereas OneSignal sends them to
     * its servers for the device.
     */
    static final Map<String, String> tags = new HashMap<>();
    static boolean subscribed = true;
    static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void init(Context context, String googleProjectNumber, String oneSignalAppId, NotificationOpenedHandler handler) {
        if (handler != null) {
            openedHandler = handler;
        }
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static final class Builder {
        private NotificationOpenedHandler handler;

        Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder autoPromptLocation(boolean enable) {
            // The flag is ignored here, while OneSignal can prompt the user for location
            // permission.
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
