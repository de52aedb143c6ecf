package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_VideoActivity;
import com.milaria.pqwoireinxozlwonmc.R;

/**
 * Opens the video screen for the item at a fixed position. Every field of that item is copied into
 * intent extras. The list is read at click time, not when the listener is built.
 */
public class VideoPlayClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final int position;

    public VideoPlayClickListener(FavoritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the application context, but the activity itself starts it
        // below, so no new-task flag is needed.
        Intent intent = new Intent(FavoritesAdapter.getActivity(adapter).getApplicationContext(), Bahubhutaya_VideoActivity.class);
        // Extras are looked up by key. Each key here must match what Bahubhutaya_VideoActivity
        // reads, or that value arrives as absent.
        intent.putExtra("id", FavoritesAdapter.getItems(adapter).get(position).postId);
        intent.putExtra("title", FavoritesAdapter.getItems(adapter).get(position).title);
        intent.putExtra("thumbnail", FavoritesAdapter.getItems(adapter).get(position).thumbnail);
        intent.putExtra("userid", FavoritesAdapter.getItems(adapter).get(position).userId);
        intent.putExtra("user", FavoritesAdapter.getItems(adapter).get(position).user);
        intent.putExtra("userimage", FavoritesAdapter.getItems(adapter).get(position).userImage);
        intent.putExtra("type", FavoritesAdapter.getItems(adapter).get(position).type);
        intent.putExtra("video", FavoritesAdapter.getItems(adapter).get(position).video);
        intent.putExtra("image", FavoritesAdapter.getItems(adapter).get(position).imageUrl);
        intent.putExtra("extension", FavoritesAdapter.getItems(adapter).get(position).extension);
        intent.putExtra("comment", FavoritesAdapter.getItems(adapter).get(position).commentEnabled);
        intent.putExtra("downloads", FavoritesAdapter.getItems(adapter).get(position).downloadCount);
        intent.putExtra("tags", FavoritesAdapter.getItems(adapter).get(position).tags);
        intent.putExtra("review", FavoritesAdapter.getItems(adapter).get(position).review);
        intent.putExtra("comments", FavoritesAdapter.getItems(adapter).get(position).commentCount);
        intent.putExtra("created", FavoritesAdapter.getItems(adapter).get(position).createdDate);
        // The "local" key carries the item's label field.
        intent.putExtra("local", FavoritesAdapter.getItems(adapter).get(position).label);
        intent.putExtra("woow", FavoritesAdapter.getItems(adapter).get(position).woowCount);
        intent.putExtra("like", FavoritesAdapter.getItems(adapter).get(position).likeCount);
        intent.putExtra("love", FavoritesAdapter.getItems(adapter).get(position).loveCount);
        intent.putExtra("angry", FavoritesAdapter.getItems(adapter).get(position).angryCount);
        intent.putExtra("sad", FavoritesAdapter.getItems(adapter).get(position).sadCount);
        intent.putExtra("haha", FavoritesAdapter.getItems(adapter).get(position).hahaCount);
        // overridePendingTransition must come right after startActivity for the enter and exit
        // animations to apply to this transition.
        FavoritesAdapter.getActivity(adapter).startActivity(intent);
        FavoritesAdapter.getActivity(adapter).overridePendingTransition(R.anim.bahubhutaya_enter,R.anim.bahubhutaya_exit);
    }
}
