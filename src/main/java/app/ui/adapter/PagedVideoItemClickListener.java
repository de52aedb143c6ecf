/*
 * Passes a row click to the adapter's AppConfig, which may show an interstitial before the click
 * reaches the callback.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Opens the clicked item through the adapter's AppConfig, passing the position, the adapter's
 * category and the video id.
 */
public class PagedVideoItemClickListener implements View.OnClickListener {
    public final PagedVideoAdapter adapter;
    public final int position;

    public PagedVideoItemClickListener(PagedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The id is read at click time through the captured position, so the list must still hold
        // a non-null item there.
        adapter.manager.onItemClick(position, adapter.category, adapter.items.get(position).videoId);
    }
}
