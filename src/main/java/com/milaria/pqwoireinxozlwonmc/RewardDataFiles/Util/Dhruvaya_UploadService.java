/*
 * Uploads a video with its details inside a started service. onStartCommand accepts only the START
 * action; it copies the upload URL, user and category ids, title, duration, description and the
 * local video and thumbnail paths into fields, prepares a notification channel, a builder and
 * RemoteViews, and starts UploadTask on a new thread. That task receives the service and reads the
 * fields through the static getters, and the main-looper handler from onCreate passes messages to
 * UploadProgressHandler.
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
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.milaria.pqwoireinxozlwonmc.R;

import app.service.UploadProgressHandler;
import app.service.UploadTask;

import okhttp3.OkHttpClient;

/**
 * Runs one multipart upload (UploadTask) started by Dhruvaya_UploadActivity with the action
 * "com.myupload.action.START", and shows its progress in a foreground notification that
 * UploadProgressHandler updates.
 */
public class Dhruvaya_UploadService extends Service {

    public OkHttpClient client;
    public RemoteViews notificationView;
    public NotificationCompat.Builder notificationBuilder;
    public Handler handler;
    /**
     * Each accepted start command replaces all eight values, and a missing extra leaves its field
     * null.
     */
    public String uploadUrl, videoPath, thumbnailPath, categoryId, userId, videoTitle, videoDuration, videoDescription;

    public static Handler getHandler(Dhruvaya_UploadService service) {
        return service.handler;
    }

    public static String getUploadUrl(Dhruvaya_UploadService service) {
        return service.uploadUrl;
    }

    public static String getVideoPath(Dhruvaya_UploadService service) {
        return service.videoPath;
    }

    public static String getThumbnailPath(Dhruvaya_UploadService service) {
        return service.thumbnailPath;
    }

    public static String getCategoryId(Dhruvaya_UploadService service) {
        return service.categoryId;
    }

    public static String getUserId(Dhruvaya_UploadService service) {
        return service.userId;
    }

    public static String getVideoTitle(Dhruvaya_UploadService service) {
        return service.videoTitle;
    }

    public static String getVideoDuration(Dhruvaya_UploadService service) {
        return service.videoDuration;
    }

    public static String getVideoDescription(Dhruvaya_UploadService service) {
        return service.videoDescription;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper(), new UploadProgressHandler(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action is ignored; calling equals on the constant avoids a
        // NullPointerException when the action is null.
        if (intent != null && "com.myupload.action.START".equals(intent.getAction())) {
            // The extra keys mix styles, "uploadUrl" beside "user_id", so the sender must use
            // exactly these strings.
            uploadUrl = intent.getStringExtra("uploadUrl");
            userId = intent.getStringExtra("user_id");
            categoryId = intent.getStringExtra("cat_id");
            videoTitle = intent.getStringExtra("video_title");
            videoDuration = intent.getStringExtra("video_duration");
            videoDescription = intent.getStringExtra("video_description");
            videoPath = intent.getStringExtra("video_local");
            thumbnailPath = intent.getStringExtra("video_thumbnail");

            String channelId = "upload";
            // Created only on API 26 and above, with the same channel id "upload" each time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                        new NotificationChannel(channelId, getString(R.string.upload_video), NotificationManager.IMPORTANCE_LOW));
            }
            // Uses the same layout as the download service's notification.
            notificationView = new RemoteViews(getPackageName(), R.layout.dhruvaya_upload_notification);
            notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOnlyAlertOnce(true);

            // Each accepted command starts exactly one worker, and two commands run two tasks that
            // read the same fields.
            new Thread(new UploadTask(this)).start();
        }
        // Not restarted after a process kill, so an interrupted upload is not resumed here.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
