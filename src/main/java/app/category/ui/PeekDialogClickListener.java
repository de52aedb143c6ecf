/*
 * Click listener for the peek-and-pop preview dialog of the post list, built once per PostAdapter
 * with the adapter's own items list. The tapped view's id picks the action. The favourite button
 * adds or removes the post in FavoriteStorage. Each share button runs a fresh
 * PostAdapter.ShareTask with the post's video URL, title, extension, position and a target
 * package, and does nothing while a running task has the post's selected flag set. position is the
 * dialog's item position and must index items.
 */
package app.category.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import app.main.core.model.Post;
import app.main.core.storage.FavoriteStorage;

import com.peekandpop.shalskar.peekandpop.PeekAndPop;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps in the item dialog by view id. The favorite button toggles stored favorites; each
 * share button starts a ShareTask with a target package name.
 */
public class PeekDialogClickListener implements PeekAndPop.OnClickListener {
    public final Activity activity;
    /**
     * The same list object the adapter holds, so removing from it here also removes the adapter's
     * row.
     */
    public final List items;
    public final PostAdapter adapter;

    public PeekDialogClickListener(PostAdapter adapter, Activity activity, List items) {
        this.adapter = adapter;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view, int position) {
        // An AsyncTask can execute only once, so a fresh task is made on every tap.
        PostAdapter.ShareTask task = adapter.new ShareTask();
        // Ids not listed in the switch do nothing.
        switch (view.getId()) {
            case R.id.like_button_fav_image_dialog:
                // Favourites are reloaded from storage on every tap, so the toggle acts on the
                // saved state rather than on what the row shows.
                FavoriteStorage store = new FavoriteStorage(activity.getApplicationContext());
                List<Post> posts = store.loadFavorites();
                // Membership is matched by postId, so a copy of the post saved earlier still
                // counts as the same item.
                Boolean alreadyInFavorites = false;
                if (posts == null) posts = new ArrayList<>();
                for (int i = 0; i < posts.size(); i++) {
                    // items is a raw List, so each element is cast to Post. A non-Post element
                    // throws ClassCastException.
                    if (posts.get(i).postId.equals(((Post) items.get(position)).postId)) {
                        alreadyInFavorites = true;
                    }
                }
                if (alreadyInFavorites) {
                    // Rebuilding the list without the matching id removes every stored copy of it.
                    List<Post> delete = new ArrayList<>();
                    for (int i = 0; i < posts.size(); i++) {
                        if (!posts.get(i).postId.equals(((Post) items.get(position)).postId))
                            delete.add(posts.get(i));
                    }
                    // In remove mode the item is also dropped from items. Otherwise it stays
                    // listed.
                    if (PostAdapter.isRemoveMode(adapter)) {
                        // Later items move up one position; the notify that follows rebinds them
                        // with their new positions.
                        items.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    // The rebind requested by notifyDataSetChanged runs later on the UI thread,
                    // after this save, so rows read the updated favourites.
                    store.saveFavorites(delete);
                } else {
                    // Copies the stored entries and appends this item last.
                    List<Post> insert = new ArrayList<>();
                    for (int i = 0; i < posts.size(); i++) {
                        insert.add(posts.get(i));
                    }
                    // No duplicate check is needed here, since the scan above found no entry with
                    // this id.
                    insert.add((Post) items.get(position));
                    store.saveFavorites(insert);
                }

                // Runs after either branch so rows redraw with the new favorite state.
                adapter.notifyDataSetChanged();
                break;
            case R.id.like_button_facebook_image_dialog:
                // Sharing starts only when the item is not marked selected.
                if (!((Post) items.get(position)).selected) {
                    // THREAD_POOL_EXECUTOR runs the task in parallel rather than queued behind
                    // other AsyncTasks on the default serial executor.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Post) items.get(position)).video, ((Post) items.get(position)).title, ((Post) items.get(position)).extension, position, "com.facebook.katana");
                }
                break;
            // Same pattern as the Facebook case, with the Instagram package; the task's
            // onPostExecute sets that package on the send intent.
            case R.id.like_button_instagram_image_dialog:
                if (!((Post) items.get(position)).selected) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Post) items.get(position)).video, ((Post) items.get(position)).title, ((Post) items.get(position)).extension, position, "com.instagram.android");
                }
                break;
            // Same pattern, targeting the Messenger package.
            case R.id.like_button_messenger_image_dialog:
                if (!((Post) items.get(position)).selected) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Post) items.get(position)).video, ((Post) items.get(position)).title, ((Post) items.get(position)).extension, position, "com.facebook.orca");
                }
                break;
            // Same pattern, targeting the WhatsApp package.
            case R.id.like_button_whatsapp_image_dialog:
                if (!((Post) items.get(position)).selected) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Post) items.get(position)).video, ((Post) items.get(position)).title, ((Post) items.get(position)).extension, position, "com.whatsapp");
                }
                break;
            case R.id.like_button_share_image_dialog:
                if (!((Post) items.get(position)).selected) {
                    // The generic share passes "com.android.all" in the same package slot as the
                    // named targets.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Post) items.get(position)).video, ((Post) items.get(position)).title, ((Post) items.get(position)).extension, position, "com.android.all");
                }
                break;
        }
    }

    /**
     * This callback is left empty.
     */
    @Override
    public void onShow(View view, int position) {
    }
}
