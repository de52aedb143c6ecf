/*
 * Builds and sends the multipart POST that uploads a video file, its thumbnail and text metadata,
 * all read from the service through its static getters. run stores a new OkHttpClient on the
 * service, wraps the body so UploadProgressListener receives byte progress, and enqueues the call
 * so UploadResponseCallback handles the result on the client's own thread.
 */
package app.service;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_UploadService;

import io.github.lizhangqu.coreprogress.ProgressHelper;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;

public class UploadTask implements Runnable {

    public final Dhruvaya_UploadService service;

    public UploadTask(Dhruvaya_UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {

        // Each run replaces the client held by the service, so that field refers to the most
        // recent upload's client.
        service.client = new OkHttpClient();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Dhruvaya_UploadService.getUploadUrl(service));
        requestBuilder.tag("c_tag");

        File videofile = new File(Dhruvaya_UploadService.getVideoPath(service));
        File thumbnailfile = new File(Dhruvaya_UploadService.getThumbnailPath(service));

        MultipartBody.Builder multipartBuilderVideo = new MultipartBody.Builder();
        multipartBuilderVideo.setType(MultipartBody.FORM);
        // A null media type leaves each file part without its own Content-Type header.
        multipartBuilderVideo.addPart(MultipartBody.Part.createFormData(
                "video_local", videofile.getName(), RequestBody.create(null, videofile))
        );

        multipartBuilderVideo.addPart(MultipartBody.Part.createFormData(
                "video_thumbnail", thumbnailfile.getName(), RequestBody.create(null, thumbnailfile))
        );

        multipartBuilderVideo.addFormDataPart("cat_id", Dhruvaya_UploadService.getCategoryId(service));
        multipartBuilderVideo.addFormDataPart("user_id", Dhruvaya_UploadService.getUserId(service));
        multipartBuilderVideo.addFormDataPart("video_title", Dhruvaya_UploadService.getVideoTitle(service));
        multipartBuilderVideo.addFormDataPart("video_duration", Dhruvaya_UploadService.getVideoDuration(service));
        multipartBuilderVideo.addFormDataPart("video_description", Dhruvaya_UploadService.getVideoDescription(service));

        MultipartBody requestBody = multipartBuilderVideo.build();
        UploadProgressListener progressListener = new UploadProgressListener(this);

        // Wrapping the built body counts every byte of the multipart stream, boundaries and text
        // fields included, so percent reaches 1 only at the end.
        requestBuilder.method("POST", ProgressHelper.withProgress(requestBody, progressListener));
        Call call = service.client.newCall(requestBuilder.build());
        UploadResponseCallback callback = new UploadResponseCallback(this);
        call.enqueue(callback);
    }

}
