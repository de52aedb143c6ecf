/*
 * Opens Dhruvaya_VideoPlayer for a downloaded item. It passes the item's length field as the
 * Video_url extra and the literal local as Video_type. The item is read from the adapter's list at
 * click time, using the captured position.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_VideoPlayer;

public class DownloadPlayClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public DownloadPlayClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, Dhruvaya_VideoPlayer.class);
        intent.putExtra("Video_url", adapter.items.get(position).length);
        intent.putExtra("Video_type", "local");
        adapter.activity.startActivity(intent);
    }
}
