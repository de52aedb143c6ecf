/*
 * Binds a list of VideoItem to a RecyclerView and adds one footer row after the last item that
 * shows a progress bar. Positions below items.size() are video rows; position items.size() is the
 * loading row, whose holder is kept so hideLoading can hide its bar. Each video row gets a
 * thumbnail sized from the screen width and loaded with Picasso, four text fields, and play and
 * delete listeners built with the row's position. DeleteResponseHandler reads the public items,
 * activity and progressDialog fields to remove a row, refresh the list and close the dialog.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.VideoItem;
import app.service.AppConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter {

    /**
     * Its size drives both the row count and which position is the footer, so removing an item
     * moves the footer up by one.
     */
    public List<VideoItem> items;
    public Activity activity;
    public ProgressDialog progressDialog;
    public String userId;
    public AppConfig manager;
    /**
     * Screen width read once at construction; thumbnails are this wide and half as tall.
     */
    public int width;
    /**
     * Null until the footer row is first created in onCreateViewHolder.
     */
    public LoadingViewHolder loadingHolder;

    public MyVideoAdapter(Activity activity, List<VideoItem> items, String userId, String categoryName) {
        this.activity = activity;
        manager = new AppConfig(activity);
        width = manager.getScreenWidth();
        this.userId = userId;
        this.items = items;
        // The dialog is only created here; it is not shown in this class.
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 for a video row, 1 for the footer; any other
        // value returns null.
        if (viewType == 0)
            return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_my_video_adapter, parent, false));
        else if (viewType == 1) {
            // Keeps the most recently created footer holder for hideLoading.
            return loadingHolder = new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_layout_loading_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The footer row is not a VideoViewHolder, so binding leaves it as inflated with its bar
        // visible.
        if (holder instanceof VideoViewHolder) {

            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // For a 1080-pixel-wide screen this gives a 1080 by 540 thumbnail.
            RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(width, width / 2);

            videoViewHolder.getThumbnail(videoViewHolder).setLayoutParams(imageParam);

            RequestCreator request = Picasso.with(activity).load(items.get(position).url);
            // The placeholder shows until the image at the item's url has loaded.
            request.placeholder(R.drawable.dhruvaya_placeholder_landscap);
            request.into(videoViewHolder.getThumbnail(videoViewHolder), null);

            videoViewHolder.getTitle(videoViewHolder).setText(items.get(position).description);
            videoViewHolder.getSubtitle(videoViewHolder).setText(items.get(position).tags);

            videoViewHolder.getTime(videoViewHolder).setText(items.get(position).uploadDate);
            videoViewHolder.getViewCount(videoViewHolder).setText(items.get(position).likes);

            // Listeners hold the position at bind time; notifyDataSetChanged after a delete
            // rebinds rows, replacing them with current positions.
            videoViewHolder.getPlayButton(videoViewHolder).setOnClickListener(new MyVideoPlayClickListener(this, position));
            videoViewHolder.getDeleteButton(videoViewHolder).setOnClickListener(new MyVideoDeleteClickListener(this, position));
        }
    }

    // One extra row for the loading footer
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 return 0 and position 3 returns 1; with an empty list the
        // only row is the footer.
        return (position == items.size()) ? 1 : 0;
    }


    /**
     * Hides the bar of this adapter's loading row. It throws if no loading row has been created yet.
     */
    public void hideLoading() {
        loadingHolder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Footer row holder; progressBar is looked up once at inflation by R.id.progressBar.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Caches the seven views of a video row, looked up once when the row is inflated; the static
     * getters return the field of the holder passed in.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, playButton, deleteButton;
        public TextView title, subtitle, time, viewCount;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageView_my_video_adapter);
            playButton = itemView.findViewById(R.id.imageView_play_my_video_adapter);
            deleteButton = itemView.findViewById(R.id.imageView_delete_my_video_adapter);

            title = itemView.findViewById(R.id.textView_title_my_video_adapter);
            subtitle = itemView.findViewById(R.id.textView_subtitle_my_video_adapter);
            time = itemView.findViewById(R.id.textView_time_my_video_adapter);
            viewCount = itemView.findViewById(R.id.textView_view_my_video_adapter);
        }

        public static ImageView getThumbnail(VideoViewHolder mViewHolder) {
            return mViewHolder.thumbnail;
        }

        public static TextView getTitle(VideoViewHolder mViewHolder) {
            return mViewHolder.title;
        }

        public static ImageView getDeleteButton(VideoViewHolder mViewHolder) {
            return mViewHolder.deleteButton;
        }

        public static TextView getSubtitle(VideoViewHolder mViewHolder) {
            return mViewHolder.subtitle;
        }

        public static TextView getTime(VideoViewHolder mViewHolder) {
            return mViewHolder.time;
        }

        public static TextView getViewCount(VideoViewHolder mViewHolder) {
            return mViewHolder.viewCount;
        }

        public static ImageView getPlayButton(VideoViewHolder mViewHolder) {
            return mViewHolder.playButton;
        }
    }
}
