// Stand-in for OneSignal's OSNotification (push service, not served).
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
