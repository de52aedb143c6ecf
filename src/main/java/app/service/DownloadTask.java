/*
 * Builds and enqueues the download GET request, replacing the service's HTTP client on every run;
 * the response is passed to a DownloadCallback.
 */
package app.service;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadTask implements Runnable {
    public final Dhruvaya_DownloadService service;

    public DownloadTask(Dhruvaya_DownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        this.service.httpClient = new OkHttpClient();
        OkHttpClient client = this.service.httpClient;
        Request.Builder builder = new Request.Builder();
        builder.url(Dhruvaya_DownloadService.getDownloadUrl(this.service));
        // Requesting identity encoding keeps the body uncompressed, so the bytes counted for
        // progress are the same bytes written to the file.
        builder.addHeader("Accept-Encoding", "identity");
        builder.method("GET", null);
        builder.tag("c_tag");
        Call call = client.newCall(builder.build());
        // enqueue returns at once, and the callback runs later on an OkHttp thread.
        call.enqueue(new DownloadCallback(this));
    }
}
