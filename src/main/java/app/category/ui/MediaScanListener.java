package app.category.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completion callback. The path, uri and task argument are not used.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(FavoritesAdapter.FavoriteTask favoriteTask) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
