// Stand-in for OneSignal's OSNotificationReceivedResult (push service, not served).
package com.onesignal;

public class OSNotificationReceivedResult {
}
