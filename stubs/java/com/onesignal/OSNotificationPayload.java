// Stand-in for OneSignal's OSNotificationPayload (push service, not served).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
