package app.feed.ui;

import android.view.View;

public class ProfileRetryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ProfileRetryClickListener(HomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Same reset as pull-to-refresh on this tab: page zero, paging allowed, then
        // loadFirstPage.
        this.fragment.setPage(Integer.valueOf(0));
        this.fragment.setHasMore(true);
        this.fragment.loadFirstPage();
    }
}
