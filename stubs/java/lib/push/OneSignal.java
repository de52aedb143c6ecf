// Stand-in for the OneSignal push SDK (push service, not served): keeps the tags and the
// subscription in memory; no notification ever arrives.
package lib.push;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
    static final Map<String, String> tags = new HashMap<>();
    static boolean subscribed = true;
    static NotificationOpenedListener openedListener;

    private OneSignal() {
    }

    public static Builder getBuilder(Context context) {
        return new Builder();
    }

    public static void init(Context context, String projectNumber, String appId, NotificationOpenedListener listener) {
        if (listener != null) {
            openedListener = listener;
        }
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    public interface NotificationOpenedListener {
        void onNotificationOpened(NotificationOpenedResult result);
    }

    public static final class Builder {
        private NotificationOpenedListener listener;

        Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAutoPrompt(boolean autoPrompt) {
            return this;
        }

        public void init() {
            openedListener = listener;
        }
    }
}
