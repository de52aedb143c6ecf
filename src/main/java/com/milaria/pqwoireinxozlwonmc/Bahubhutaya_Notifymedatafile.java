/*
 * Intercepts each incoming push notification and returns true, telling the push SDK not to display
 * it.
 */
package com.milaria.pqwoireinxozlwonmc;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class Bahubhutaya_Notifymedatafile extends NotificationExtenderService {
    @Override
    public boolean onNotificationProcessing(OSNotificationReceivedResult notificationReceivedResult) {
        return true;
    }
}
