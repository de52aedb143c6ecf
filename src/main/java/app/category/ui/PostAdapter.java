/*
 * RecyclerView adapter for the status feed. items holds every row, sections feeds the horizontal
 * category strip, and the PeekAndPop dialog gets its click and release listeners at construction.
 * onBindViewHolder fills post rows and attaches one listener object per button, each capturing the
 * adapter, the holder and the bind position, so that position must stay valid until the next
 * rebind; list changes elsewhere are followed by notifyDataSetChanged, which rebinds rows with
 * fresh positions. Sharing runs through ShareTask, which downloads the file off the UI thread,
 * records it in DownloadStorage, reports the download through ApiService and sends the file to the
 * chosen app.
 */
package app.category.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.like.LikeButton;
import com.milaria.pqwoireinxozlwonmc.R;
import com.squareup.picasso.Picasso;

import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.ImageItem;
import app.main.core.model.Post;
import app.main.core.storage.DownloadStorage;
import app.main.core.storage.FavoriteStorage;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Post list of the status feed screens. The row kind is the post's columns: 0 a blank header, 1
 * the category strip (sections), 2 a post with its share, favourite and delete buttons.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data for every view type, shared by reference with the preview dialog's click listener,
     * which removes from it in remove mode.
     */
    public List<Post> items;
    /**
     * Passed to each CategoryAdapter built for a strip row.
     */
    public List<ImageItem> sections;
    public Activity activity;
    public PeekAndPop actionDialog;
    /**
     * removeMode drops a row whose favourite is removed (favourites screen); downloadsMode shows
     * the delete button and drops a row whose file is deleted (downloads screen).
     */
    public boolean removeMode;
    public boolean downloadsMode;
    /**
     * This field and the two below are set to null through the static setters when the preview
     * dialog is released.
     */
    public Object mediaSource;
    public Object playbackListener;
    public Object adCallback;

    public PostAdapter(List<Post> items, List<ImageItem> sections, Activity activity, PeekAndPop dialog) {
        // Defaults to neither remove mode nor downloads mode.
        this(items, sections, activity, dialog, false, false);
    }

    public PostAdapter(List<Post> items, List<ImageItem> sections, Activity activity, PeekAndPop dialog, boolean removeMode) {
        this(items, sections, activity, dialog, removeMode, false);
    }

    /**
     * removeMode is a Boolean here and is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public PostAdapter(List<Post> items, List<ImageItem> sections, Activity activity, PeekAndPop dialog, Boolean removeMode, boolean downloadsMode) {
        this.items = items;
        this.sections = sections;
        this.activity = activity;
        this.actionDialog = dialog;
        this.removeMode = removeMode;
        this.downloadsMode = downloadsMode;
        // The dialog's listeners get this adapter and the same items list, so dialog taps act on
        // the rows the list shows.
        dialog.setOnClickListener(new PeekDialogClickListener(this, activity, items));
        dialog.setOnReleaseListener(new PeekDialogReleaseListener(this, dialog, activity, items));
    }

    /**
     * Field initializers run after super(view) has set itemView, so the findViewById lookups see
     * the inflated row; the static getters expose these buttons to the listener classes in this
     * package.
     */
    public static class PostHolder extends RecyclerView.ViewHolder {
        public ImageView image = (ImageView) itemView.findViewById(R.id.image_view_item_post);
        public TextView title = (TextView) itemView.findViewById(R.id.text_view_item_post_title);
        public TextView user = (TextView) itemView.findViewById(R.id.text_view_item_post_user);
        public TextView downloads = (TextView) itemView.findViewById(R.id.text_view_item_post_downloads);
        public LikeButton whatsAppButton = (LikeButton) itemView.findViewById(R.id.like_button_whatsapp_item_post);
        public LikeButton facebookButton = (LikeButton) itemView.findViewById(R.id.like_button_facebook_item_post);
        public LikeButton instagramButton = (LikeButton) itemView.findViewById(R.id.like_button_instagram_item_post);
        public LikeButton messengerButton = (LikeButton) itemView.findViewById(R.id.like_button_messenger_item_post);
        public LikeButton shareAllButton = (LikeButton) itemView.findViewById(R.id.like_button_share_item_post);
        public LikeButton favoriteLikeButton = (LikeButton) itemView.findViewById(R.id.like_button_fav_item_post);
        public LikeButton deleteFileButton = (LikeButton) itemView.findViewById(R.id.like_button_delete_item_post);

        public PostHolder(View view) {
            super(view);
        }

        public static LikeButton getWhatsAppButton(PostHolder holder) {
            return holder.whatsAppButton;
        }

        public static LikeButton getFacebookButton(PostHolder holder) {
            return holder.facebookButton;
        }

        public static LikeButton getInstagramButton(PostHolder holder) {
            return holder.instagramButton;
        }

        public static LikeButton getMessengerButton(PostHolder holder) {
            return holder.messengerButton;
        }

        public static LikeButton getShareAllButton(PostHolder holder) {
            return holder.shareAllButton;
        }

        public static LikeButton getFavoriteLikeButton(PostHolder holder) {
            return holder.favoriteLikeButton;
        }

        public static LikeButton getDeleteFileButton(PostHolder holder) {
            return holder.deleteFileButton;
        }
    }

    /**
     * Used for both the blank header and the category strip; neither keeps view references,
     * because the strip's adapter stays on the RecyclerView itself.
     */
    public static class SectionHolder extends RecyclerView.ViewHolder {
        public SectionHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The post's columns field serves as the view type: onCreateViewHolder tells apart only 0
        // and 1, and any other value gets a post row, which onBindViewHolder fills only for 2.
        return items.get(i).columns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            return new SectionHolder(from.inflate(R.layout.item_post_header, viewGroup, false));
        }
        if (viewType == 1) {
            // The root of the inflated layout must be a RecyclerView, or the cast throws
            // ClassCastException.
            RecyclerView strip = (RecyclerView) from.inflate(R.layout.item_post_categories, viewGroup, false);
            strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // A new CategoryAdapter is made for each created strip view, and all of them share the
            // same sections list.
            strip.setAdapter(new CategoryAdapter(sections, activity));
            return new SectionHolder(strip);
        }
        return new PostHolder(from.inflate(R.layout.item_post, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Rebinding a strip row refreshes its inner adapter, so changes to sections show up.
        if (items.get(i).columns == 1) {
            ((RecyclerView) viewHolder.itemView).getAdapter().notifyDataSetChanged();
        }
        // Header rows, strip rows and any other kind need no further binding.
        if (items.get(i).columns != 2) {
            return;
        }
        Post post = items.get(i);
        PostHolder holder = (PostHolder) viewHolder;
        holder.title.setText(post.title);
        holder.user.setText(post.user);
        holder.downloads.setText(String.valueOf(post.downloadCount));
        // The transparent placeholder shows until Picasso loads the thumbnail; loading into the
        // same ImageView again on rebind replaces the earlier request.
        Picasso.with(activity.getApplicationContext()).load(post.thumbnail).placeholder(R.drawable.bg_transparant).into(holder.image);
        // The image and the title get separate listeners, each given the bind position i.
        holder.image.setOnClickListener(new VideoPlayClickListener(this, i));
        holder.title.setOnClickListener(new VideoPreviewClickListener(this, i));

        // One task per bind: the row's share buttons start it once, and the list is redrawn when
        // it ends, which binds a fresh one; a tap before that starts a fresh one itself.
        ShareTask task = new ShareTask();
        holder.whatsAppButton.setOnAnimationEndListener(new WhatsAppShareLikeListener(this, holder, i, task));
        holder.facebookButton.setOnAnimationEndListener(new FacebookShareLikeListener(this, holder, i, task));
        holder.instagramButton.setOnAnimationEndListener(new InstagramShareLikeListener(this, holder, i, task));
        holder.messengerButton.setOnAnimationEndListener(new MessengerShareLikeListener(this, holder, i, task));
        holder.shareAllButton.setOnAnimationEndListener(new AllAppsShareLikeListener(this, holder, i, task));

        // Favourites are read from storage on each bind, so the heart follows the saved data even
        // after changes made in the preview dialog.
        FavoriteStorage store = new FavoriteStorage(activity.getApplicationContext());
        boolean favorite = false;
        List<Post> favorites = store.loadFavorites();
        // A null list from storage counts as no favourites; |= keeps scanning, but any match sets
        // the flag.
        for (int f = 0; favorites != null && f < favorites.size(); f++) {
            favorite |= favorites.get(f).postId.equals(post.postId);
        }
        holder.favoriteLikeButton.setLiked(favorite);
        // FavoriteLikeListener receives the same store instance and the bind position.
        holder.favoriteLikeButton.setOnLikeListener(new FavoriteLikeListener(this, store, i, holder));

        // Reset before the visibility is set, so a recycled row never shows a pressed delete
        // button.
        holder.deleteFileButton.setLiked(false);
        // Outside downloads mode the button is GONE, so its listener stays attached but cannot be
        // tapped.
        holder.deleteFileButton.setVisibility(downloadsMode ? View.VISIBLE : View.GONE);
        holder.deleteFileButton.setOnAnimationEndListener(new DownloadedFileDeleteListener(this, i, holder));
    }

    /** The row's bound task while it has not run, else a fresh one: a task executes only once. */
    public ShareTask unstarted(ShareTask task) {
        return task.getStatus() == AsyncTask.Status.PENDING ? task : new ShareTask();
    }

    /**
     * Downloads a post's file to StatusVideos/ as PostDetailFragment.DownloadTask does, records it
     * among the downloads, reports it, and shares it to the package given as the fifth parameter
     * ("com.android.all" opens the chooser). While it runs the post is marked selected.
     */
    public class ShareTask extends AsyncTask<Object, Void, String> {
        /**
         * Both fields are set from params at the start of doInBackground and read by onPostExecute
         * and onCancelled to find the post and the target again.
         */
        public int position;
        public String packageName;

        @Override
        public String doInBackground(Object... params) {
            // Every caller in this document orders params as: 0 video URL, 1 title, 2 extension, 3
            // Integer position, 4 target package.
            position = (Integer) params[3];
            packageName = (String) params[4];
            Post post = items.get(position);
            // Set on the worker thread; the share handlers check it on the UI thread to avoid
            // starting a second share.
            post.selected = true;
            String dirPath = Environment.getExternalStorageDirectory().toString() + "/StatusVideos/";
            // Example: title "a/b", postId "42" and extension "mp4" give StatusVideos/a_b_42.mp4;
            // replacing slashes keeps the title from adding directories.
            String path = dirPath + String.valueOf(params[1]).replace("/", "_") + "_" + post.postId + "." + params[2];
            try {
                // An existing folder is fine here; if the folder cannot be made, opening the
                // output stream fails and the catch returns null.
                new File(dirPath).mkdirs();
                // An existing file is reused only when it has the reported length; a shorter one,
                // left by an interrupted download, is downloaded again.
                URLConnection connection = new URL((String) params[0]).openConnection();
                // getContentLength is -1 when the server sends no length, and a file's length is
                // never -1, so in that case the file is always downloaded again.
                if (!new File(path).exists() || new File(path).length() != connection.getContentLength()) {
                    InputStream in = connection.getInputStream();
                    FileOutputStream out = new FileOutputStream(path);
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                    out.close();
                    in.close();
                }
                // Registers the file with the media index so galleries can list it; the scan
                // completes asynchronously and reports to ShareTaskScanListener.
                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, new ShareTaskScanListener(this));
                return path;
            } catch (Exception e) {
                // Any failure, from a bad URL to a write error, becomes a null path, which
                // onPostExecute turns into the download-failed toast.
                return null;
            }
        }

        @Override
        public void onCancelled(String path) {
            // A cancelled task only clears the flag and redraws; nothing is recorded or shared.
            items.get(position).selected = false;
            notifyDataSetChanged();
        }

        @Override
        public void onPostExecute(String path) {
            // Runs on the UI thread; position still indexes the same post only if no row was
            // removed while the task ran.
            Post post = items.get(position);
            post.selected = false;
            // The redraw rebinds every row, which gives this row a fresh pending ShareTask.
            notifyDataSetChanged();
            if (path == null) {
                Toasty.error(activity.getApplicationContext(), activity.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT, true).show();
                return;
            }
            // The server count is reported for every successful share, including files reused from
            // disk.
            ApiClient.getClient().create(ApiService.class).addDownload(post.postId).enqueue(new DownloadCountCallback(PostAdapter.this, position));
            DownloadStorage downloadStorage = new DownloadStorage(activity.getApplicationContext());
            List<Post> downloads = downloadStorage.loadDownloads();
            if (downloads == null) {
                downloads = new ArrayList<>();
            }
            // A post already recorded keeps its old entry and label; only first-time downloads are
            // appended and saved.
            boolean exists = false;
            for (int d = 0; d < downloads.size(); d++) {
                exists |= downloads.get(d).postId.equals(post.postId);
            }
            if (!exists) {
                // label carries the local path, which DownloadedFileDeleteListener later reads to
                // delete the file.
                post.label = path;
                downloads.add(post);
                downloadStorage.saveDownloads(downloads);
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.download_more_from_link));
            // The authority is the package name plus ".provider"; a path outside the provider's
            // roots makes getUriForFile throw IllegalArgumentException, which the try below does
            // not catch.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
            // The MIME type comes from the post record, not from the downloaded file.
            intent.setType(post.type);
            // Grants the receiving app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The sentinel "com.android.all" opens the system chooser titled share_via plus
                // app_name; any other value targets that package directly.
                if (packageName.equals("com.android.all")) {
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_via) + " " + activity.getResources().getString(R.string.app_name)));
                } else {
                    intent.setPackage(packageName);
                    activity.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                // Thrown when the target package is not installed or has no activity for
                // ACTION_SEND.
                Toasty.error(activity.getApplicationContext(), activity.getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    public static List<Post> getItems(PostAdapter adapter) {
        return adapter.items;
    }

    /**
     * The same list as getItems, returned as a raw List; callers cast each element to Post.
     */
    public static List getPosts(PostAdapter adapter) {
        return adapter.items;
    }

    public static Activity getActivity(PostAdapter adapter) {
        return adapter.activity;
    }

    public static PeekAndPop getActionDialog(PostAdapter adapter) {
        return adapter.actionDialog;
    }

    public static boolean isRemoveMode(PostAdapter adapter) {
        return adapter.removeMode;
    }

    public static boolean isDownloadsMode(PostAdapter adapter) {
        return adapter.downloadsMode;
    }

    /**
     * Called when the peek preview is released, before its player pieces are dropped through the
     * setters below; nothing else is held for the preview.
     */
    public static void clearData(PostAdapter adapter) {
    }

    /**
     * Called with null by the release listener.
     */
    public static void setMediaSource(PostAdapter adapter, Object mediaSource) {
        adapter.mediaSource = mediaSource;
    }

    public static void setPlaybackListener(PostAdapter adapter, Object playbackListener) {
        adapter.playbackListener = playbackListener;
    }

    public static void setAdCallback(PostAdapter adapter, Object adCallback) {
        adapter.adCallback = adCallback;
    }
}
