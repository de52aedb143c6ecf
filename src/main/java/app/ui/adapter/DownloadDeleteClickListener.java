/*
 * Deletes one download. It removes the download's database record by videoId, deletes the files at
 * the item's url and length paths, drops the item from the adapter's list and redraws the whole
 * list. File.delete results are ignored, so a missing file does not stop the remaining steps.
 */
package app.ui.adapter;

import android.view.View;

import java.io.File;

public class DownloadDeleteClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public DownloadDeleteClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.favourites.deleteDownload(adapter.items.get(position).videoId);
        File file1 = new File(adapter.items.get(position).length);
        File file2 = new File(adapter.items.get(position).url);
        file2.delete();
        file1.delete();
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
