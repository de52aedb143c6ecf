/*
 * Receives the outcome of the asynchronous download request and streams the response body into a
 * file in the service's download directory, reporting progress through a DownloadProgressListener
 * as bytes are read. Either kind of failure sets AppConfig.downloadFinished and posts message 2
 * with the text "0" to the service handler, which stops the service; a successful copy leaves both
 * of those steps to the listener's finish callback.
 */
package app.service;

import android.util.Log;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.IOException;

public class DownloadCallback implements Callback {
    public final DownloadTask task;

    public DownloadCallback(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    /**
     * Runs when the request could not be carried out; the "0" object matters because
     * DownloadProgressHandler parses every message object as an integer before checking its kind.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Log.d("error_downloading", e.toString());
        AppConfig.downloadFinished = true;
        Dhruvaya_DownloadService.getHandler(task.service).obtainMessage(2, "0").sendToTarget();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("request headers:");
        sb.append(response.request().headers());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("response headers:");
        sb2.append(response.headers());
        try {
            ResponseBody body = response.body();
            ProgressUIListener progressListener = new DownloadProgressListener(this);
            // Wrapping the body makes each read report progress, so the file copy below also
            // drives the notification percentage.
            if (body != null) {
                BufferedSource source = ProgressHelper.withProgress(body, progressListener).source();
                String dir = Dhruvaya_DownloadService.getDownloadDir(task.service);
                String fileName = Dhruvaya_DownloadService.getFileName(task.service);
                // Try-with-resources closes both the network source and the file sink even when
                // the copy throws; the target path is the directory, a slash, then the file name.
                try (BufferedSource in = source; BufferedSink sink = Okio.buffer(Okio.sink(new File(dir + "/" + fileName)))) {
                    in.readAll(sink);
                    sink.flush();
                }
                return;
            }
            // A missing body becomes an exception so the catch below handles it exactly like a
            // failed write.
            throw new IllegalArgumentException("responseBody == null");
        } catch (Exception e) {
            Log.d("show_data", e.toString());
            // A failed write ends the download as finished, as onFailure does, and stops the service.
            AppConfig.downloadFinished = true;
            Dhruvaya_DownloadService.getHandler(task.service).obtainMessage(2, "0").sendToTarget();
        }
    }
}
