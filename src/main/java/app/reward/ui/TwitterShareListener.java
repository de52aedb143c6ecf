package app.reward.ui;

import android.view.View;

public class TwitterShareListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public TwitterShareListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the fixed key "twitter" to the fragment's shareTo, nothing else.
        parentFragment.fragment.shareTo("twitter");
    }
}
