package app.service;

import android.os.Message;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_UploadService;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

public class UploadProgressListener extends ProgressUIListener{

    public final UploadTask uploadTask;

    
    public UploadProgressListener(UploadTask uploadTask) {
        super();
        this.uploadTask = uploadTask;
    }

    @Override
    public void onUIProgressStart(long progressId) {
        // if don't need the progressId,ignore it.
        new StringBuilder().append("onUIProgressStart:").append(progressId);
    }

    @Override
    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
        //if you don't need the speed,please ignore it.
        new StringBuilder().append("numBytes:").append(numBytes);
        new StringBuilder().append("totalBytes:").append(totalBytes);
        new StringBuilder().append("percent:").append(percent);
        new StringBuilder().append("speed:").append(speed);
        Message message = Dhruvaya_UploadService.getHandler(uploadTask.service).obtainMessage();
        message.what = 1;
        // Percent times 100, truncated: 0.456 becomes "45". It is sent as text because
        // UploadProgressHandler parses obj.
        message.obj = (int) (percent * 100) + "";
        Dhruvaya_UploadService.getHandler(uploadTask.service).sendMessage(message);
    }

    @Override
    public void onUIProgressFinish() {
        Message message = Dhruvaya_UploadService.getHandler(uploadTask.service).obtainMessage();
        message.what = 2;
        // The stop case ignores this value, but it must still parse because UploadProgressHandler parses
        // obj first.
        message.obj = 0 + "";
        Dhruvaya_UploadService.getHandler(uploadTask.service).sendMessage(message);
        
        // This is set after the stop message is queued. The cast fails unless uploadActivity is a
        // Dhruvaya_UploadActivity.
        AppConfig.uploadEnabled = true;
        ((Dhruvaya_UploadActivity)AppConfig.uploadActivity).resetForm();
    }
    
    
}
