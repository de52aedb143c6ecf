// Stand-in for OneSignal's notification extender service (push service, not served): the app's
// subclass decides in processNotification whether a notification is handled.
package lib.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtender extends Service {
    public abstract boolean processNotification(NotificationReceivedResult notificationReceivedResult);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
