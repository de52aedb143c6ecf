/*
 * Bridges the progress library's UI callbacks to the download service. It shows a toast when
 * reading starts, turns each progress update into a kind 1 percentage message for the service
 * handler, and on finish sends the kind 2 stop message and marks the download finished. All three
 * methods reach the same service through the parent callback's task.
 */
package app.service;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

public class DownloadProgressListener extends ProgressUIListener {
    public final DownloadCallback parent;

    public DownloadProgressListener(DownloadCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onUIProgressStart(long numBytes) {
        StringBuilder sb = new StringBuilder();
        sb.append("onUIProgressStart:");
        sb.append(numBytes);
        // The application context is used for the toast, so it does not depend on any activity
        // being open.
        Context applicationContext = parent.task.service.getApplicationContext();
        Toast.makeText(applicationContext, parent.task.service.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
        StringBuilder sb = new StringBuilder();
        sb.append("numBytes:");
        sb.append(numBytes);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("totalBytes:");
        sb2.append(totalBytes);
        StringBuilder sb3 = new StringBuilder();
        sb3.append("percent:");
        sb3.append(percent);
        StringBuilder sb4 = new StringBuilder();
        sb4.append("speed:");
        sb4.append(speed);
        Message obtainMessage = Dhruvaya_DownloadService.getHandler(parent.task.service).obtainMessage();
        obtainMessage.what = 1;
        StringBuilder sb5 = new StringBuilder();
        // The fraction is scaled and truncated, not rounded: 0.427 becomes 42.7 and then 42, which
        // fits the bar maximum of 100 set by the handler.
        sb5.append((int) (percent * 100.0f));
        sb5.append("");
        obtainMessage.obj = sb5.toString();
        Dhruvaya_DownloadService.getHandler(parent.task.service).sendMessage(obtainMessage);
    }

    @Override
    public void onUIProgressFinish() {
        Message obtainMessage = Dhruvaya_DownloadService.getHandler(parent.task.service).obtainMessage();
        obtainMessage.what = 2;
        obtainMessage.obj = "0";
        Dhruvaya_DownloadService.getHandler(parent.task.service).sendMessage(obtainMessage);
        // The flag is set only after the stop message is queued, and DownloadCallback's success
        // path never sets it, so this is where a completed download is recorded.
        AppConfig.downloadFinished = true;
    }
}
