// Stand-in for OneSignal's received-notification result (push service, not served).
package lib.push;

public class NotificationReceivedResult {
}
