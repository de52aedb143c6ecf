/*
 * Binds VideoItem entries into wide rows. Each row shows a thumbnail from url, the description,
 * the tags, the upload date, two counters, a favourite icon taken from FavoritesDatabase and a
 * like icon chosen by categoryName. The screen width is read once from AppConfig at construction
 * and sets the thumbnail size on each bind. Row taps go to SubCategoryRowClickListener and
 * favourite taps go to SubCategoryFavouriteClickListener. Both listeners read this adapter's
 * public fields, and the favourite listener also redraws the icon on the bound holder.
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

import app.callback.ResultCallback;
import app.database.FavoritesDatabase;
import app.model.VideoItem;
import app.service.AppConfig;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter {
    public String source;
    public AppConfig helper;
    public Activity activity;
    public FavoritesDatabase favourites;
    public List<VideoItem> items;
    /**
     * Holds the screen width from the constructor and serves as the thumbnail width. It is not
     * refreshed afterwards.
     */
    public int itemWidth;

    /**
     * The caller's list and source are kept as given, and source is stored for the row listener.
     */
    public SubCategoryAdapter(Activity activity, List<VideoItem> items, ResultCallback callback, String source) {
        this.activity = activity;
        helper = new AppConfig(activity,callback);
        favourites = new FavoritesDatabase(activity);
        this.items = items;
        this.source = source;
        itemWidth = helper.getScreenWidth();
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, and a null list throws here.
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;
        // Both branches set the favourite drawable, so a recycled holder is always reset to this
        // row's state.
        if (favourites.isNotFavourite(items.get(position).videoId)) {
            ImageView imageView = SubCategoryViewHolder.getFavouriteIcon(viewHolder);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav));
        } else {
            ImageView imageView2 = SubCategoryViewHolder.getFavouriteIcon(viewHolder);
            imageView2.setImageDrawable(activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav_hov));
        }
        // The height is half the width minus 60, with the integer division done first. A width of
        // 1080 gives 1080 by 480, and 721 gives 721 by 300. Any width up to 121 gives a zero or
        // negative height.
        SubCategoryViewHolder.getThumbnail(viewHolder).setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, ((itemWidth / 2) - 60)));
        RequestCreator request = Picasso.with(activity).load(items.get(position).url);
        // A landscape placeholder shows until the url loads, whereas HomeAdapter uses a portrait
        // one.
        request.placeholder(R.drawable.dhruvaya_placeholder_landscap);
        request.into(SubCategoryViewHolder.getThumbnail(viewHolder), null);
        SubCategoryViewHolder.getTitle(viewHolder).setText(items.get(position).description);
        SubCategoryViewHolder.getSubtitle(viewHolder).setText(items.get(position).tags);
        SubCategoryViewHolder.getTime(viewHolder).setText(items.get(position).uploadDate);
        // The views text is taken from the item's likes field. On the next line, the like-count
        // text is taken from its thumbnail field.
        SubCategoryViewHolder.getViews(viewHolder).setText(items.get(position).likes);
        SubCategoryViewHolder.getLikeCount(viewHolder).setText(items.get(position).thumbnail);

        // The highlighted like icon appears only when categoryName equals exactly true. Any other
        // text, including True, shows the plain icon, and a null categoryName throws.
        if (items.get(position).categoryName.equals("true")) {
            ImageView imageView = SubCategoryViewHolder.getLikeIcon(viewHolder);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.dhruvaya_like_video_hov));
        } else {
            ImageView imageView2 = SubCategoryViewHolder.getLikeIcon(viewHolder);
            imageView2.setImageDrawable(activity.getResources().getDrawable(R.drawable.dhruvaya_like_video));
        }
        // Tapping the row goes to SubCategoryRowClickListener, which reports the item together
        // with its videoId.
        SubCategoryViewHolder.getLayout(viewHolder).setOnClickListener(new SubCategoryRowClickListener(this, position));
        // The favourite listener receives this holder, so it can swap the icon immediately without
        // a rebind.
        SubCategoryViewHolder.getFavouriteIcon(viewHolder).setOnClickListener(new SubCategoryFavouriteClickListener(this, position, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_sub_category_adapter, parent, false));
    }

    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public static ImageView getFavouriteIcon(SubCategoryViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static ImageView getThumbnail(SubCategoryViewHolder holder) {
            return holder.thumbnail;
        }

        public static RelativeLayout getLayout(SubCategoryViewHolder holder) {
            return holder.layout;
        }

        public static TextView getTitle(SubCategoryViewHolder holder) {
            return holder.title;
        }

        public static TextView getSubtitle(SubCategoryViewHolder holder) {
            return holder.subtitle;
        }

        public static TextView getTime(SubCategoryViewHolder holder) {
            return holder.time;
        }

        public static TextView getViews(SubCategoryViewHolder holder) {
            return holder.views;
        }

        public static TextView getLikeCount(SubCategoryViewHolder holder) {
            return holder.likeCount;
        }

        public static ImageView getLikeIcon(SubCategoryViewHolder holder) {
            return holder.likeIcon;
        }

        public RelativeLayout layout;
        public ImageView thumbnail, favouriteIcon, likeIcon;
        public TextView title, subtitle, time, views, likeCount;

        /**
         * Looks up the nine views once per holder, so each bind only sets their contents.
         */
        public SubCategoryViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.relativeLayout_sub_category_adapter);
            thumbnail = view.findViewById(R.id.imageView_sub_category_adapter);
            favouriteIcon = view.findViewById(R.id.imageView_favourite_sub_category_adapter);
            likeIcon = view.findViewById(R.id.imageView_like_subCategory_adapter);
            title = view.findViewById(R.id.textView_title_subCategory_adapter);
            subtitle = view.findViewById(R.id.textView_subtitle_subCategory_adapter);
            time = view.findViewById(R.id.textView_time_sub_category_adapter);
            views = view.findViewById(R.id.textView_view_subCategory_adapter);
            likeCount = view.findViewById(R.id.textView_like_subCategory_adapter);
        }

    }

}
