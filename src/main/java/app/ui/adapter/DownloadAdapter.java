/*
 * Lists downloaded VideoItem entries, each with its description as title, its tags as subtitle and
 * a thumbnail loaded from a local file path. The constructor builds an AppConfig, which this class
 * uses only to read the screen width, and a FavoritesDatabase. Each bind attaches a
 * DownloadPlayClickListener to the row layout and a DownloadDeleteClickListener to the delete
 * icon. Both listeners read this adapter's public items, activity and favourites fields, and the
 * delete listener changes items directly.
 */
package app.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.database.FavoritesDatabase;
import app.model.VideoItem;
import app.service.AppConfig;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<VideoItem> items;
    /**
     * Shared with DownloadDeleteClickListener, which uses it to drop a download's record by
     * videoId.
     */
    public FavoritesDatabase favourites;
    /**
     * Holds the full screen width, read once in the constructor. The thumbnail is this wide and
     * half as tall, so 720 gives 720 by 360.
     */
    public int itemWidth;
    public AppConfig helper;

    public DownloadAdapter(Activity activity, List<VideoItem> items) {
        this.activity = activity;
        helper = new AppConfig(activity);
        favourites = new FavoritesDatabase(this.activity);
        this.items = items;
        itemWidth = helper.getScreenWidth();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        DownloadViewHolder.getTitle(viewHolder).setText(items.get(position).description);
        DownloadViewHolder.getSubtitle(viewHolder).setText(items.get(position).tags);
        DownloadViewHolder.getThumbnail(viewHolder).setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth / 2));
        Picasso.with(activity).load("file://" + items.get(position).url).into(DownloadViewHolder.getThumbnail(viewHolder), null);
        // Each bind creates fresh listeners, so they carry the position this holder now shows.
        DownloadViewHolder.getLayout(viewHolder).setOnClickListener(new DownloadPlayClickListener(this, position));
        DownloadViewHolder.getDeleteButton(viewHolder).setOnClickListener(new DownloadDeleteClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_download_adapter, parent, false));
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder {

        public static TextView getTitle(DownloadViewHolder holder) {
            return holder.title;
        }

        public static TextView getSubtitle(DownloadViewHolder holder) {
            return holder.subtitle;
        }

        public static ImageView getThumbnail(DownloadViewHolder holder) {
            return holder.thumbnail;
        }

        public static RelativeLayout getLayout(DownloadViewHolder holder) {
            return holder.layout;
        }

        public static ImageView getDeleteButton(DownloadViewHolder holder) {
            return holder.deleteButton;
        }

        public RelativeLayout layout;
        public TextView title, subtitle;
        public ImageView thumbnail, deleteButton;


        /**
         * Looks up the row's views once per holder, so each bind only sets their contents.
         */
        public DownloadViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.relativeLayout_imageView_download_adapter);
            title = view.findViewById(R.id.textView_title_download_adapter);
            subtitle = view.findViewById(R.id.textView_sub_title_download_adapter);
            thumbnail = view.findViewById(R.id.imageView_download_adapter);
            ImageView play = view.findViewById(R.id.imageView_play_my_video_adapter);
            deleteButton = view.findViewById(R.id.imageView_delete_download_adapter);
        }

    }

}
