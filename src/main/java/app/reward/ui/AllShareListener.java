package app.reward.ui;

import android.view.View;

public class AllShareListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public AllShareListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the fixed key "all" to the fragment's shareTo, nothing else.
        parentFragment.fragment.shareTo("all");
    }
}
