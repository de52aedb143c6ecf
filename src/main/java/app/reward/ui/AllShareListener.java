/*
 * Click handler that forwards a tap to the video detail fragment's shareTo with the "all" target,
 * reaching the fragment through the response handler it holds.
 */
package app.reward.ui;

import android.view.View;

public class AllShareListener implements View.OnClickListener {
    public final VideoDetailResponseHandler detailHandler;

    public AllShareListener(VideoDetailResponseHandler detailHandler) {
        this.detailHandler = detailHandler;
    }

    @Override
    public void onClick(View view) {
        detailHandler.fragment.shareTo("all");
    }
}
