/*
 * Gives a media scan a completion listener tied to PostDetailFragment.DownloadTask; the
 * constructor keeps no reference, so each instance is stateless.
 */
package app.feed.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class DownloadTaskScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DownloadTaskScanListener(PostDetailFragment.DownloadTask host) {

    }

    /**
     * Nothing is done with the scanned path or uri.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
