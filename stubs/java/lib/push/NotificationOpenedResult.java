// Stand-in for OneSignal's opened-notification result (push service, not served).
package lib.push;

public class NotificationOpenedResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
