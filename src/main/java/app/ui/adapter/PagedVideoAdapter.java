/*
 * Binds VideoItem rows for a paged video screen. Each bind reads favourite state from
 * FavoritesDatabase and like state from the item, sizes the thumbnail from the screen width and
 * loads it with Picasso, then attaches one listener for the row and one for the favourite icon.
 * Row clicks go through the adapter's own AppConfig, which may show an interstitial before the
 * ResultCallback receives the click. The adapter keeps the caller's list reference, so changes the
 * caller makes show once the adapter is notified.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Paged list of sub-category videos with favourite and like state. A null entry in items stands
 * for the loading row.
 */
public class PagedVideoAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed in; null entries become loading rows.
     */
    public List<VideoItem> items;
    /**
     * One database helper serves the whole adapter and is queried on every bind.
     */
    public FavoritesDatabase favourites;
    public Activity activity;
    /**
     * This value is passed unchanged as the type to onItemClick for every row.
     */
    public String category;
    public AppConfig manager;
    public int width;

    public PagedVideoAdapter(Activity activity, List<VideoItem> items, ResultCallback callback, String category) {
        this.activity = activity;
        // The adapter has its own AppConfig, so its interstitial is separate from the screen's,
        // while the click count in ApiConfig is shared.
        manager = new AppConfig(activity, callback);
        favourites = new FavoritesDatabase(activity);
        // Width is read once, so all thumbnail sizes below use the screen width at construction.
        width = manager.getScreenWidth();

        this.items = items;
        this.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type numbers are the reverse of MyVideoAdapter's: here 1 is a video row and 0 is the
        // loading row, matching getItemViewType.
        if (viewType == 1) {
            return new SubCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_sub_category_adapter, parent, false));
        } else if (viewType == 0) {
            return new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_layout_loading_item, parent, false));
        }
        // getItemViewType returns only 1 or 0, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // This branches on the view type rather than instanceof, so it relies on
        // onCreateViewHolder returning the matching class for each type.
        if (holder.getItemViewType() == 1) {

            SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
            // The favourite icon is set on every bind because recycled holders still carry the
            // previous row's icon.
            if (favourites.isNotFavourite(items.get(position).videoId)) {
                // A true result from isNotFavourite selects the plain icon; the hov icon marks a
                // stored favourite.
                ActivityNavigator.setImage(activity, R.drawable.dhruvaya_ic_fav, SubCategoryViewHolder.getFavouriteButton(subCategoryViewHolder));
            } else {
                ActivityNavigator.setImage(activity, R.drawable.dhruvaya_ic_fav_hov, SubCategoryViewHolder.getFavouriteButton(subCategoryViewHolder));
            }

            // Full width and 60 px less than half of it, e.g. 1080 px wide gives 480 px high.
            // LayoutParams take pixels, not dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (width / 2) - 60);

            // New params on each bind override the layout's own size. For example, a 720 px width
            // gives a 720 by 300 px thumbnail.
            SubCategoryViewHolder.getThumbnail(subCategoryViewHolder).setLayoutParams(params);

            // Picasso loads in the background and shows the placeholder until the image arrives.
            // Loading into a recycled view replaces that view's earlier request.
            RequestCreator request = Picasso.with(activity).load(items.get(position).url);
            request.placeholder(R.drawable.dhruvaya_placeholder_landscap);
            // The callback is null, so nothing extra runs on success or failure.
            request.into(SubCategoryViewHolder.getThumbnail(subCategoryViewHolder), null);

            // The title shows description and the subtitle shows tags, not name.
            SubCategoryViewHolder.getTitle(subCategoryViewHolder).setText(items.get(position).description);
            SubCategoryViewHolder.getSubtitle(subCategoryViewHolder).setText(items.get(position).tags);

            SubCategoryViewHolder.getTime(subCategoryViewHolder).setText(items.get(position).uploadDate);
            // The view-count text is filled from the likes field.
            SubCategoryViewHolder.getViewCount(subCategoryViewHolder).setText(items.get(position).likes);
            // The like count text comes from the thumbnail field, and the liked state below comes
            // from categoryName.
            SubCategoryViewHolder.getLikeCount(subCategoryViewHolder).setText(items.get(position).thumbnail);

            // Only the exact string "true" shows the liked icon; any other value shows the plain
            // one, and null throws.
            if (items.get(position).categoryName.equals("true")) {
                ActivityNavigator.setImage(activity, R.drawable.dhruvaya_like_video_hov, SubCategoryViewHolder.getLikeButton(subCategoryViewHolder));
            } else {
                ActivityNavigator.setImage(activity, R.drawable.dhruvaya_like_video, SubCategoryViewHolder.getLikeButton(subCategoryViewHolder));
            }

            // New listeners are made on every bind and capture the position at that moment. If
            // items move without a rebind, a click acts on the old position.
            SubCategoryViewHolder.getContainer(subCategoryViewHolder).setOnClickListener(new PagedVideoItemClickListener(this, position));
            // The holder is captured as well, so a tap can change this icon without a rebind.
            SubCategoryViewHolder.getFavouriteButton(subCategoryViewHolder).setOnClickListener(new PagedVideoFavouriteListener(this, position, subCategoryViewHolder));
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    // Null entries are shown as the loading row
    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so a null list never reaches
        // this call.
        return items.get(position) != null ? 1 : 0;
    }

    /**
     * Holder for null entries; the adapter only ever touches its spinner.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // The loading layout must contain a view with id progressBar.
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Looks up each row view once per holder, so binds reuse the cached views instead of searching
     * again.
     */
    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView thumbnail, favouriteButton, likeButton;
        public TextView title, subtitle, time, viewCount, likeCount;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.relativeLayout_sub_category_adapter);
            thumbnail = itemView.findViewById(R.id.imageView_sub_category_adapter);
            favouriteButton = itemView.findViewById(R.id.imageView_favourite_sub_category_adapter);
            likeButton = itemView.findViewById(R.id.imageView_like_subCategory_adapter);

            title = itemView.findViewById(R.id.textView_title_subCategory_adapter);
            subtitle = itemView.findViewById(R.id.textView_subtitle_subCategory_adapter);

            time = itemView.findViewById(R.id.textView_time_sub_category_adapter);
            viewCount = itemView.findViewById(R.id.textView_view_subCategory_adapter);
            likeCount = itemView.findViewById(R.id.textView_like_subCategory_adapter);
        }

        /**
         * These static accessors let the adapter and the listeners reach the cached views.
         */
        public static ImageView getFavouriteButton(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.favouriteButton;
        }

        public static ImageView getThumbnail(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.thumbnail;
        }

        public static RelativeLayout getContainer(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.container;
        }

        public static TextView getTitle(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.title;
        }

        public static TextView getSubtitle(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.subtitle;
        }

        public static TextView getTime(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.time;
        }

        public static TextView getViewCount(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.viewCount;
        }

        public static TextView getLikeCount(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.likeCount;
        }

        public static ImageView getLikeButton(SubCategoryViewHolder mViewHolder) {
            return mViewHolder.likeButton;
        }
    }

}
