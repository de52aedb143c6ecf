/*
 * Callback that opens the upload screen from the activity held by the given
 * AppConfigResponseHandler, whatever message arrives.
 */
package app.account.ui;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import app.callback.MessageCallback;
import common.util.ActivityNavigator;

public class OpenUploadListener implements MessageCallback {

    /**
     * Only its activity field is read, and it serves as the context for starting the upload
     * screen.
     */
    public final AppConfigResponseHandler responseHandler;

    public OpenUploadListener(AppConfigResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onMessage(String url) {
        ActivityNavigator.startActivity(responseHandler.activity, Dhruvaya_UploadActivity.class);
    }

}
