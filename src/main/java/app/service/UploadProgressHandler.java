/*
 * Turns messages from the upload service into notification changes. A what of 1 redraws the
 * service's notification view with the title, a progress bar and a percent, then posts it as the
 * foreground notification. A what of 2 drops the foreground state and stops the service. Any other
 * what value only parses obj.
 */
package app.service;

import android.os.Handler;
import android.os.Message;

import android.support.v4.app.NotificationCompat;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_UploadService;

public class UploadProgressHandler implements Handler.Callback{

    /**
     * The service's notificationView and notificationBuilder must be set before the first progress
     * message arrives.
     */
    public final Dhruvaya_UploadService service;

    public UploadProgressHandler(Dhruvaya_UploadService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
            
        // obj must be decimal integer text. It is parsed before the switch, so even a stop message
        // needs one; a null obj throws.
        int number = Integer.parseInt(msg.obj.toString());
        switch (msg.what) {
            case 1:
                service.notificationView.setTextViewText(R.id.nf_title, service.getString(R.string.app_name));
                // The maximum is 100, so number is a percent; for example, 45 fills the bar a
                // little under half and shows "(45 %)".
                service.notificationView.setProgressBar(R.id.progress, 100, number, false);
                service.notificationView.setTextViewText(R.id.nf_percentage, service.getResources().getString(R.string.upload_video)
                        + " (" + number + " %)");
                NotificationCompat.Builder builder = service.notificationBuilder;
                // The builder is reused, so each build keeps its earlier settings and takes the
                // newly edited view.
                builder.setContent(service.notificationView);
                // The same id 1001 is used every time, so each progress update replaces one
                // foreground notification.
                service.startForeground(1001, builder.build());
                break;
            case 2:
                // Passing true removes the notification along with the foreground state.
                service.stopForeground(true);
                service.stopSelf();
                break;
                
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
