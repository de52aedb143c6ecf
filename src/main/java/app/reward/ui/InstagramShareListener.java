package app.reward.ui;

import android.view.View;

public class InstagramShareListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public InstagramShareListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the fixed key "instagram" to the fragment's shareTo, nothing else.
        parentFragment.fragment.shareTo("instagram");
    }
}
