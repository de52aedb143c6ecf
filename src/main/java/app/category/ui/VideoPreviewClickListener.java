/*
 * Builds the same intent as the play listener. A click opens the video activity for the post at
 * the bound position, passes 23 post fields as extras keyed by short strings and starts it from
 * the adapter's activity with custom enter and exit animations.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_VideoActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class VideoPreviewClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final int position;

    public VideoPreviewClickListener(PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The application context only names the target class; the launch itself goes through the
        // activity, keeping the activity's task.
        Intent intent = new Intent(PostAdapter.getActivity(adapter).getApplicationContext(), Bahubhutaya_VideoActivity.class);
        // Each extra looks the item up again at position, so that index must still be valid when
        // the click happens.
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
        // The key comment is the enabled flag, and the key comments is the comment count.
        intent.putExtra("comment", PostAdapter.getItems(adapter).get(position).commentEnabled);
        intent.putExtra("downloads", PostAdapter.getItems(adapter).get(position).downloadCount);
        intent.putExtra("tags", PostAdapter.getItems(adapter).get(position).tags);
        intent.putExtra("review", PostAdapter.getItems(adapter).get(position).review);
        intent.putExtra("comments", PostAdapter.getItems(adapter).get(position).commentCount);
        intent.putExtra("created", PostAdapter.getItems(adapter).get(position).createdDate);
        // The key local carries the label field.
        intent.putExtra("local", PostAdapter.getItems(adapter).get(position).label);
        intent.putExtra("woow", PostAdapter.getItems(adapter).get(position).woowCount);
        intent.putExtra("like", PostAdapter.getItems(adapter).get(position).likeCount);
        intent.putExtra("love", PostAdapter.getItems(adapter).get(position).loveCount);
        intent.putExtra("angry", PostAdapter.getItems(adapter).get(position).angryCount);
        intent.putExtra("sad", PostAdapter.getItems(adapter).get(position).sadCount);
        intent.putExtra("haha", PostAdapter.getItems(adapter).get(position).hahaCount);
        PostAdapter.getActivity(adapter).startActivity(intent);
        // This animation pair applies to the transition that was just started, so it must come
        // right after startActivity.
        PostAdapter.getActivity(adapter).overridePendingTransition(R.anim.bahubhutaya_enter,R.anim.bahubhutaya_exit);
    }
}
