package app.account.ui;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import app.callback.MessageCallback;
import common.util.ActivityNavigator;

public class UploadCallbackListener implements MessageCallback {

    public final AppConfigResponseHandler responseHandler;

    public UploadCallbackListener(AppConfigResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onMessage(String url) {
        ActivityNavigator.startActivity(responseHandler.activity, Dhruvaya_UploadActivity.class);
    }

}
