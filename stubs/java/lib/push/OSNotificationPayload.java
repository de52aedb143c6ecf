// Stand-in for OneSignal's OSNotificationPayload (push service, not served).
package lib.push;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
