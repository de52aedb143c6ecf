package app.reward.ui;

import android.view.View;

public class WhatsappShareListener implements View.OnClickListener {
    public final RelatedVideoResponseHandler parentFragment;

    public WhatsappShareListener(RelatedVideoResponseHandler parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the fixed key "whatsapp" to shareTo. The other share listeners differ only by
        // key.
        parentFragment.fragment.shareTo("whatsapp");
    }
}
