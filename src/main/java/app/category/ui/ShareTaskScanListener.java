/*
 * Gives a media scanner a completion listener; the constructor stores nothing, so each instance
 * holds no state and can answer any scan.
 */
package app.category.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completion callback. The path, uri and task argument are not used.
 */
public class ShareTaskScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public ShareTaskScanListener(PostAdapter.ShareTask shareTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
