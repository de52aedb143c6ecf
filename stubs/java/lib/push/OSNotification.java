// Stand-in for OneSignal's OSNotification (push service, not served).
package lib.push;

public class OSNotification {
    public OSNotificationPayload payload;
}
