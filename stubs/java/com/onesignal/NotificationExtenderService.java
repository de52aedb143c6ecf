// Stand-in for OneSignal's NotificationExtenderService (push service, not served): the app's
// subclass decides in onNotificationProcessing whether a notification is handled.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
