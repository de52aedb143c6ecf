package app.reward.ui;

import android.view.View;

public class FacebookShareListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public FacebookShareListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the fixed key "facebook" to the fragment's shareTo, nothing else.
        parentFragment.fragment.shareTo("facebook");
    }
}
