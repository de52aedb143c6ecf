/*
 * Binds up to three VideoItem rows into HomeViewHolder views. Each row gets a Picasso thumbnail,
 * three text fields and a favourite icon chosen by asking FavoritesDatabase. Every bind attaches
 * two fresh listeners, RelatedItemClickListener and RelatedFavouriteClickListener, which read this
 * adapter's public fields (manager, category, items) when clicked rather than keeping copies. The
 * adapter, its listeners and the AppConfig built in the constructor therefore all share the one
 * items list and category string.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.database.FavoritesDatabase;
import app.model.VideoItem;
import app.service.AppConfig;
import common.util.ActivityNavigator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Strip of related videos on the detail screen, with favourite toggles. Only the first three
 * items are ever shown.
 */
public class RelatedVideosAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as passed in, so a caller changing this list changes what the next bind
     * and click read; it must not be null when the RecyclerView asks for the count.
     */
    public List<VideoItem> items;
    public FavoritesDatabase favourites;
    public Activity activity;
    /**
     * Built once per adapter around the caller's callback; the row click listener reaches it
     * through this field.
     */
    public AppConfig manager;

    public String category;

    /**
     * The callback is handed to AppConfig, which handles the item clicks.
     */
    public RelatedVideosAdapter(Activity activity, List<VideoItem> items, ResultCallback callback, String category) {
        this.activity = activity;
        // Each adapter builds its own AppConfig and FavoritesDatabase from the activity, so two
        // adapters on one screen do not share these objects.
        manager = new AppConfig(activity, callback);
        favourites = new FavoritesDatabase(activity);

        this.items = items;
        this.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row is a HomeViewHolder.
        return new HomeViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_home_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds only because onCreateViewHolder returns nothing but HomeViewHolder;
        // adding a second view type would need a check here.
        final HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        // The favourite icon is set on every bind because recycled holders still carry the
        // previous row's icon.
        if (favourites.isNotFavourite(items.get(position).videoId)) {
            ActivityNavigator.setImage(activity, R.drawable.dhruvaya_ic_fav, HomeViewHolder.getFavouriteButton(homeViewHolder));
        } else {
            ActivityNavigator.setImage(activity, R.drawable.dhruvaya_ic_fav_hov, HomeViewHolder.getFavouriteButton(homeViewHolder));
        }
        // Picasso loads the item's url asynchronously; the placeholder stays in the thumbnail
        // until the image arrives or the load ends.
        RequestCreator request = Picasso.with(activity).load(items.get(position).url);
        // Uses the portrait placeholder, while the other adapters use the landscape one.
        request.placeholder(R.drawable.dhruvaya_placeholder_portable);
        // A null callback means nothing runs when the load succeeds or fails.
        request.into(HomeViewHolder.getThumbnail(homeViewHolder), null);
        // The title view shows the item's description, and the subtitle view below shows its tags,
        // not a separate subtitle field.
        HomeViewHolder.getTitle(homeViewHolder).setText(items.get(position).description);
        HomeViewHolder.getTime(homeViewHolder).setText(items.get(position).uploadDate);
        HomeViewHolder.getSubtitle(homeViewHolder).setText(items.get(position).tags);
        // Both listeners are rebuilt on each bind so that they hold the current position.
        HomeViewHolder.getContainer(homeViewHolder).setOnClickListener(new RelatedItemClickListener(this, position));
        // The favourite listener also gets the holder, so it can change this row's icon without
        // rebinding the row.
        HomeViewHolder.getFavouriteButton(homeViewHolder).setOnClickListener(new RelatedFavouriteClickListener(this, position, homeViewHolder));
    }

    // Shows at most three items
    @Override
    public int getItemCount() {
        // Same as Math.min(items.size(), 3). For example, 7 items give 3 rows, so items past index
        // 2 are never bound. A null list throws.
        if (items.size() == 0)
            return 0;
        else if (items.size() == 1)
            return 1;
        else if (items.size() == 2)
            return 2;
        else
            return 3;
    }

    /**
     * Caches the row's child views once per inflated layout, so binds skip findViewById; the
     * static getters return these fields unchanged.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public RoundedImageView thumbnail;
        public ImageView favouriteButton;
        public TextView title, time, subtitle;

        public HomeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.relativeLayout_home_adapter);
            thumbnail = itemView.findViewById(R.id.imageView_home_adapter);
            favouriteButton = itemView.findViewById(R.id.imageView_favourite_home_adapter);
            title = itemView.findViewById(R.id.textView_title_home_adapter);
            time = itemView.findViewById(R.id.textView_time_home_adapter);
            subtitle = itemView.findViewById(R.id.textView_subtitle_home_adapter);
        }

        public static ImageView getFavouriteButton(HomeViewHolder vh) {
            return vh.favouriteButton;
        }

        public static RoundedImageView getThumbnail(HomeViewHolder vh) {
            return vh.thumbnail;
        }

        public static TextView getTitle(HomeViewHolder vh) {
            return vh.title;
        }

        public static TextView getTime(HomeViewHolder vh) {
            return vh.time;
        }

        public static TextView getSubtitle(HomeViewHolder vh) {
            return vh.subtitle;
        }

        public static RelativeLayout getContainer(HomeViewHolder vh) {
            return vh.container;
        }
    }
}
