/*
 * Animation-end listener for a row's delete button, which is shown only on the downloads screen.
 * It reloads the stored download list and checks whether the row's postId is in it. If so, it
 * saves the list without that id, removes the row when in downloads mode, resets the button and
 * deletes the file at the path kept in the row's label, which ShareTask set when it recorded the
 * download. Storage is written before the file is touched, so a failed file delete still leaves
 * the entry removed.
 */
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
public class DownloadedFileDeleteListener implements OnAnimationEndListener {
    public final PostAdapter adapter;
    public final int position;
    public final PostAdapter.PostHolder holder;

    public DownloadedFileDeleteListener(PostAdapter adapter, int position, PostAdapter.PostHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {
        // A new DownloadStorage on the application context is made per tap, so the list is read
        // fresh each time.
        DownloadStorage downloads = new DownloadStorage(PostAdapter.getActivity(adapter).getApplicationContext());
        List<Post> posts = downloads.loadDownloads();
        Boolean downloaded = false;
        // A null list from storage is treated as empty.
        if (posts == null) posts = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            // The loop keeps going after a match, since it only needs to know whether any entry
            // matches.
            if (posts.get(i).postId.equals(PostAdapter.getItems(adapter).get(position).postId)) {
                downloaded = true;
            }
        }
        if (downloaded) {
            // The item's label is used as the file path.
            String file = PostAdapter.getItems(adapter).get(position).label;
            // Keeps every entry whose postId differs, so duplicates are all dropped.
            List<Post> delete = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                if (!posts.get(i).postId.equals(PostAdapter.getItems(adapter).get(position).postId))
                    delete.add(posts.get(i));
            }
            // In downloads mode the row also leaves the shown list.
            if (PostAdapter.isDownloadsMode(adapter)) {
                // Removing by position shifts later rows up; notifyDataSetChanged rebinds all
                // rows, which gives them listeners with their new positions.
                PostAdapter.getItems(adapter).remove(position);
                adapter.notifyDataSetChanged();
            }
            downloads.saveDownloads(delete);
            // The tap animation leaves the button liked; this puts it back to unliked.
            PostAdapter.PostHolder.getDeleteFileButton(holder).setLiked(false);
            // Create URI from File Object
            FileProvider.getUriForFile(PostAdapter.getActivity(adapter), PostAdapter.getActivity(adapter).getApplicationContext().getPackageName()+".provider", new File(file));
            File toDelete = new File(file);
            // Only an existing file is deleted. The scan broadcast for that path lets the media
            // index drop its entry.
            if (toDelete.exists()) {
                toDelete.delete();
                // Uri.fromFile still works after the delete because it builds the URI from the
                // path alone.
                PostAdapter.getActivity(adapter).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(toDelete)));
            }
        }
    }
}
