/*
 * Turns download messages into notification changes on the service: kind 1 shows a percentage and
 * a progress bar, and kind 2 removes the foreground notification and stops the service.
 */
package app.service;

import android.os.Handler;
import android.os.Message;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

public class DownloadProgressHandler implements Handler.Callback {

    public final Dhruvaya_DownloadService service;

    public DownloadProgressHandler(Dhruvaya_DownloadService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message must carry an integer string as obj, even kind 2, or parsing throws before
        // the switch runs.
        int i = Integer.parseInt(message.obj.toString());

        switch (message.what) {
            case 1:
                service.remoteViews.setTextViewText(R.id.nf_title, service.getString(R.string.app_name));
                service.remoteViews.setProgressBar(R.id.progress, 100, i, false);
                service.remoteViews.setTextViewText(R.id.nf_percentage, service.getResources().getString(R.string.downloading) + " (" + i + " %)");
                service.notificationBuilder.setContent(service.remoteViews);
                // Calling startForeground again with the same id 1002 replaces the notification,
                // so a value of 42 shows a bar at 42 of 100 and the text "(42 %)".
                service.startForeground(1002, service.notificationBuilder.build());
                break;

            case 2:
                service.stopForeground(true);
                service.stopSelf();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
