/*
 * Handles a row click for HomeAdapter. It sends the captured position and the adapter's source to
 * AppConfig.onItemClick, with an empty string as the third argument.
 */
package app.ui.adapter;

import android.view.View;

public class HomeItemClickListener implements View.OnClickListener {

    public final HomeAdapter adapter;
    public final int position;

    public HomeItemClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.helper.onItemClick(position, adapter.source, "");
    }
}
