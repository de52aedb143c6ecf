package app.ui.adapter;

import android.view.View;

/**
 * Opens the clicked item through the adapter's AppConfig, passing the position, the adapter's
 * category and the video id.
 */
public class HomeItemClickListener2 implements View.OnClickListener {

    public final HomeAdapter2 adapter;
    public final int position;

    public HomeItemClickListener2(HomeAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.manager.onItemClick(position, adapter.category, adapter.items.get(position).videoId);
    }
}
