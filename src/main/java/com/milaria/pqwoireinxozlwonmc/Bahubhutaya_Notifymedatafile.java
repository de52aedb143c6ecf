package com.milaria.pqwoireinxozlwonmc;

import lib.push.NotificationExtender;
import lib.push.NotificationReceivedResult;

public class Bahubhutaya_Notifymedatafile extends NotificationExtender {
    @Override
    public boolean processNotification(NotificationReceivedResult notificationReceivedResult) {
        return true;
    }
}
