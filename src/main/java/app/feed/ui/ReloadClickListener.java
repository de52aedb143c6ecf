package app.feed.ui;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final PostDetailFragment fragment;

    public ReloadClickListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A click calls uploadComment; nothing is reloaded here.
        fragment.uploadComment();
    }
}
