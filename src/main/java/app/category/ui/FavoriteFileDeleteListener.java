package app.category.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.like.LikeButton;

import com.like.OnAnimationEndListener;
import app.main.core.model.Post;
import app.main.core.storage.DownloadStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Removes a downloaded item: drops it from stored downloads and deletes its file. Nothing happens
 * if no stored download has this postId.
 */
public class FavoriteFileDeleteListener implements OnAnimationEndListener {
    public final FavoritesAdapter adapter;
    public final int position;
    public final FavoritesAdapter.FavoriteHolder holder;

    public FavoriteFileDeleteListener(FavoritesAdapter adapter, int position, FavoritesAdapter.FavoriteHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {
        DownloadStorage downloads = new DownloadStorage(FavoritesAdapter.getActivity(adapter).getApplicationContext());
        List<Post> posts = downloads.loadDownloads();
        Boolean downloaded = false;
        // A null list from storage is treated as empty.
        if (posts == null) posts = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).postId.equals(FavoritesAdapter.getItems(adapter).get(position).postId)) {
                downloaded = true;
            }
        }
        if (downloaded) {
            // The item's label is used as the file path.
            String file = FavoritesAdapter.getItems(adapter).get(position).label;
            // Keeps every entry whose postId differs, so duplicates are all dropped.
            List<Post> delete = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                if (!posts.get(i).postId.equals(FavoritesAdapter.getItems(adapter).get(position).postId))
                    delete.add(posts.get(i));
            }
            // In favorites mode the row also leaves the shown list.
            if (FavoritesAdapter.isFavoritesMode(adapter)) {
                FavoritesAdapter.getItems(adapter).remove(position);
                adapter.notifyDataSetChanged();
            }
            downloads.saveDownloads(delete);
            FavoritesAdapter.FavoriteHolder.getDeleteFileButton(holder).setLiked(false);
            // Create URI from File Object
            FileProvider.getUriForFile(FavoritesAdapter.getActivity(adapter), FavoritesAdapter.getActivity(adapter).getApplicationContext().getPackageName()+".provider", new File(file));
            File toDelete = new File(file);
            // Only an existing file is deleted. The scan broadcast for that path lets the media
            // index drop its entry.
            if (toDelete.exists()) {
                toDelete.delete();
                FavoritesAdapter.getActivity(adapter).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(toDelete)));
            }
        }
    }
}
