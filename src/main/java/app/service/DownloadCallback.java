package app.service;

import android.util.Log;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

import g.a.a.a.e_2;
import g.a.a.a.g_2;

import h.Q;
import h.T;
import h.i_2;
import h.j_2;

import i.t;

import java.io.File;
import java.io.IOException;

public class DownloadCallback implements j_2 {
    public final DownloadTask task;

    public DownloadCallback(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public void a(i_2 call, IOException e) {
        e.printStackTrace();
        Log.d("error_downloading", e.toString());
        AppConfig.downloadFinished = true;
    }

    @Override
    public void a(i_2 call, Q response) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("request headers:");
        sb.append(response.a.c);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("response headers:");
        sb2.append(response.f);
        try {
            T body = response.g;
            g_2 progressListener = new DownloadProgressListener(this);
            if (body != null) {
                i.i_2 source = new e_2(body, progressListener).n();
                String dir = Dhruvaya_DownloadService.getDownloadDir(task.service);
                String fileName = Dhruvaya_DownloadService.getFileName(task.service);
                i.h_2 sink = t.a(t.b(new File(dir + "/" + fileName)));
                source.a(sink);
                sink.flush();
                source.close();
                return;
            }
            throw new IllegalArgumentException("responseBody == null");
        } catch (Exception e) {
            Log.d("show_data", e.toString());
        }
    }
}
