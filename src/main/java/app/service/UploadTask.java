package app.service;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_UploadService;

import g.a.a.a.d_2;

import h.G;
import h.I;
import h.K;
import h.L;
import h.O;
import h.i_2;

import java.io.File;

public class UploadTask implements Runnable {

    public final Dhruvaya_UploadService service;

    public UploadTask(Dhruvaya_UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {

        // Each run replaces service.client with a fresh instance.
        service.client = new I();

        L.a_2 requestBuilder = new L.a_2();
        requestBuilder.a(Dhruvaya_UploadService.getUploadUrl(service));
        requestBuilder.e = "c_tag";

        // File only wraps the path. A null path throws here, and a missing file is not checked
        // here.
        File videofile = new File(Dhruvaya_UploadService.getVideoPath(service));
        File thumbnailfile = new File(Dhruvaya_UploadService.getThumbnailPath(service));

        G.a_2 multipartBuilderVideo = new G.a_2();
        multipartBuilderVideo.a(G.b);
        multipartBuilderVideo.a(G.b_2.a(
                "video_local", videofile.getName(), new O(null, videofile))
        );

        multipartBuilderVideo.a(G.b_2.a(
                "video_thumbnail", thumbnailfile.getName(), new O(null, thumbnailfile))
        );

        // Form fields are sent under these exact names, after the two file parts.
        multipartBuilderVideo.a("cat_id", Dhruvaya_UploadService.getCategoryId(service));
        multipartBuilderVideo.a("user_id", Dhruvaya_UploadService.getUserId(service));
        multipartBuilderVideo.a("video_title", Dhruvaya_UploadService.getVideoTitle(service));
        multipartBuilderVideo.a("video_duration", Dhruvaya_UploadService.getVideoDuration(service));
        multipartBuilderVideo.a("video_description", Dhruvaya_UploadService.getVideoDescription(service));

        G requestBody = multipartBuilderVideo.a();
        // The listener reaches the progress handler through this task's service.
        UploadProgressListener progressListener = new UploadProgressListener(this);

        requestBuilder.a("POST", new d_2(requestBody, progressListener));
        i_2 call = service.client.a(requestBuilder.a());
        UploadResponseCallback callback = new UploadResponseCallback(this);
        ((K) call).a(callback);
    }

}
