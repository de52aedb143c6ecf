// Stand-in for OneSignal's OSNotificationOpenResult (push service, not served).
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
