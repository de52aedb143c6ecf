/*
 * Click handler that calls the video detail fragment's shareTo with "whatsapp", reaching the
 * fragment through the response handler it holds.
 */
package app.reward.ui;

import android.view.View;

public class WhatsappShareListener implements View.OnClickListener {
    public final VideoDetailResponseHandler detailHandler;

    public WhatsappShareListener(VideoDetailResponseHandler detailHandler) {
        this.detailHandler = detailHandler;
    }

    @Override
    public void onClick(View view) {
        detailHandler.fragment.shareTo("whatsapp");
    }
}
