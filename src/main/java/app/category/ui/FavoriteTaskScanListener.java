package app.category.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completion callback. The path, uri and task argument are not used.
 */
public class FavoriteTaskScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public FavoriteTaskScanListener(FavoritesAdapter.FavoriteTask favoriteTask) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
