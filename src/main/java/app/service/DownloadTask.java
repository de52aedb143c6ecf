package app.service;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

import h.I;
import h.K;
import h.L;
import h.i_2;

public class DownloadTask implements Runnable {
    public final Dhruvaya_DownloadService service;

    public DownloadTask(Dhruvaya_DownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        this.service.httpClient = new I();
        I client = this.service.httpClient;
        L.a_2 builder = new L.a_2();
        builder.a(Dhruvaya_DownloadService.getDownloadUrl(this.service));
        builder.c.a("Accept-Encoding", "identity");
        builder.a("GET", null);
        builder.e = "c_tag";
        i_2 call = client.a(builder.a());
        ((K) call).a(new DownloadCallback(this));
    }
}
