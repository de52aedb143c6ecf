/*
 * Downloads a file and its thumbnail inside a started service. onStartCommand copies the URL,
 * folder and file name from the intent into fields, creates the folder, prepares a notification
 * channel, a builder and RemoteViews, and then starts two threads: DownloadTask, which gets the
 * service, and ThumbnailTask. The worker reads the fields through the static getters. The handler
 * built in onCreate on the main looper, with DownloadProgressHandler as its callback, processes on
 * the UI thread the messages sent to it from any thread.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.milaria.pqwoireinxozlwonmc.R;

import java.io.File;

import app.service.DownloadProgressHandler;
import app.service.DownloadTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads one video (DownloadTask) and its thumbnail (ThumbnailTask) into the folder that AppConfig.downloadVideo names
 * (Video_Status/, where DownloadsFragment looks), and shows its progress in a foreground
 * notification that DownloadProgressHandler updates.
 */
public class Dhruvaya_DownloadService extends Service {

    public OkHttpClient httpClient;
    public RemoteViews remoteViews;
    public NotificationCompat.Builder notificationBuilder;
    public Handler handler;
    /**
     * Each onStartCommand replaces these fields, and the static getters return whatever the latest
     * command stored.
     */
    public String downloadUrl, downloadDir, fileName;

    public static Handler getHandler(Dhruvaya_DownloadService service) {
        return service.handler;
    }

    public static String getDownloadUrl(Dhruvaya_DownloadService service) {
        return service.downloadUrl;
    }

    public static String getDownloadDir(Dhruvaya_DownloadService service) {
        return service.downloadDir;
    }

    public static String getFileName(Dhruvaya_DownloadService service) {
        return service.fileName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance, before any start command, so it already exists when the
        // threads begin.
        handler = new Handler(Looper.getMainLooper(), new DownloadProgressHandler(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all work.
        if (intent != null) {
            downloadUrl = intent.getStringExtra("download_url");
            downloadDir = intent.getStringExtra("download_dir");
            fileName = intent.getStringExtra("file_name");
            // The download_dir extra must be present, because new File(null) throws; mkdirs also
            // creates missing parent folders, and its result is ignored.
            new File(downloadDir).mkdirs();

            String channelId = "download";
            // Notification channels exist only from API 26; creating a channel that already exists
            // updates it, so each start may repeat this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                        new NotificationChannel(channelId, getString(R.string.download), NotificationManager.IMPORTANCE_LOW));
            }
            remoteViews = new RemoteViews(getPackageName(), R.layout.dhruvaya_upload_notification);
            notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOnlyAlertOnce(true);

            // Both threads start at once and run independently; neither waits for the other.
            new Thread(new DownloadTask(this)).start();
            // The thumbnail path is downloadDir and fileName joined with no separator added, with
            // every ".mp4" replaced: for example, "/sdcard/Video_Status/" and "clip.mp4" give
            // "/sdcard/Video_Status/clip.jpg".
            new Thread(new ThumbnailTask(intent.getStringExtra("thumbnail_url"), downloadDir + fileName.replace(".mp4", ".jpg"))).start();
        }
        // With START_NOT_STICKY, a killed process does not restart the service to resume this
        // download.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /** Saves the video's thumbnail beside it, where the download row's url points (DownloadAdapter shows it). */
    public static class ThumbnailTask implements Runnable {
        public final String url, file;

        public ThumbnailTask(String url, String file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public void run() {
            // The call runs synchronously on this worker thread, and the response and the file
            // sink both close when the block ends, even after an exception.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 BufferedSink sink = Okio.buffer(Okio.sink(new File(file)))) {
                // writeAll copies the whole response body into the file and overwrites any file
                // already there.
                sink.writeAll(response.body().source());
            } catch (Exception e) {
                // Any exception is only logged, and the video download thread is not affected.
                Log.d("error_downloading", e.toString());
            }
        }
    }
}
