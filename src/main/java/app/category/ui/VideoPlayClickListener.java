/*
 * Opens the video activity for the post at the bound position. The click copies 23 of the post's
 * fields into intent extras, starts the activity from the adapter's activity and applies custom
 * enter and exit animations. The receiving screen must read the same string keys used here.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_VideoActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class VideoPlayClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final int position;

    public VideoPlayClickListener(PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the application context but started through the activity, so it
        // launches in the activity's task.
        Intent intent = new Intent(PostAdapter.getActivity(adapter).getApplicationContext(), Bahubhutaya_VideoActivity.class);
        // Every extra reads the item at position again, so the list must still hold that index
        // when the click happens.
        intent.putExtra("id", PostAdapter.getItems(adapter).get(position).postId);
        intent.putExtra("title", PostAdapter.getItems(adapter).get(position).title);
        intent.putExtra("thumbnail", PostAdapter.getItems(adapter).get(position).thumbnail);
        intent.putExtra("userid", PostAdapter.getItems(adapter).get(position).userId);
        intent.putExtra("user", PostAdapter.getItems(adapter).get(position).user);
        intent.putExtra("userimage", PostAdapter.getItems(adapter).get(position).userImage);
        intent.putExtra("type", PostAdapter.getItems(adapter).get(position).type);
        intent.putExtra("video", PostAdapter.getItems(adapter).get(position).video);
        intent.putExtra("image", PostAdapter.getItems(adapter).get(position).imageUrl);
        intent.putExtra("extension", PostAdapter.getItems(adapter).get(position).extension);
        // The key comment carries the enabled flag, while comments carries the count; downloads
        // carries the download count.
        intent.putExtra("comment", PostAdapter.getItems(adapter).get(position).commentEnabled);
        intent.putExtra("downloads", PostAdapter.getItems(adapter).get(position).downloadCount);
        intent.putExtra("tags", PostAdapter.getItems(adapter).get(position).tags);
        intent.putExtra("review", PostAdapter.getItems(adapter).get(position).review);
        intent.putExtra("comments", PostAdapter.getItems(adapter).get(position).commentCount);
        intent.putExtra("created", PostAdapter.getItems(adapter).get(position).createdDate);
        // The key local carries the post's label.
        intent.putExtra("local", PostAdapter.getItems(adapter).get(position).label);
        intent.putExtra("woow", PostAdapter.getItems(adapter).get(position).woowCount);
        intent.putExtra("like", PostAdapter.getItems(adapter).get(position).likeCount);
        intent.putExtra("love", PostAdapter.getItems(adapter).get(position).loveCount);
        intent.putExtra("angry", PostAdapter.getItems(adapter).get(position).angryCount);
        intent.putExtra("sad", PostAdapter.getItems(adapter).get(position).sadCount);
        intent.putExtra("haha", PostAdapter.getItems(adapter).get(position).hahaCount);
        PostAdapter.getActivity(adapter).startActivity(intent);
        // Android applies this pair of animations to the transition started just before, so it
        // must follow startActivity directly.
        PostAdapter.getActivity(adapter).overridePendingTransition(R.anim.bahubhutaya_enter,R.anim.bahubhutaya_exit);
    }
}
