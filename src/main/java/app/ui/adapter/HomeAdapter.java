/*
 * Binds VideoItem entries into home rows. Each row shows the image from url with a placeholder,
 * the description, the upload date, the tags and a favourite icon whose drawable matches
 * FavoritesDatabase. Each bind attaches a HomeItemClickListener to the row, which reports the
 * position and source through the AppConfig helper. It also attaches a HomeFavouriteClickListener
 * to the icon, which toggles the database entry and swaps the icon on the same holder. The
 * listeners use this adapter's public favourites, items, helper, source and activity fields
 * directly.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Queried on every bind to choose the icon. A favourite changed elsewhere therefore shows once
     * the row is rebound.
     */
    public FavoritesDatabase favourites;
    /**
     * Passed unchanged as the second argument of AppConfig.onItemClick when a row is tapped.
     */
    public String source;
    public AppConfig helper;
    public Activity activity;
    public List<VideoItem> items;

    public HomeAdapter(Activity activity,
                       List<VideoItem> items,
                       ResultCallback callback,
                       String source) {
        this.activity = activity;
        helper = new AppConfig(activity,callback);
        favourites = new FavoritesDatabase(activity);
        this.items = items;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeViewHolder viewHolder = (HomeViewHolder) holder;
        // If isNotFavourite is true the icon is dhruvaya_ic_fav, otherwise it is
        // dhruvaya_ic_fav_hov. Both branches set a drawable, so a recycled holder never keeps the
        // previous row's icon.
        if (favourites.isNotFavourite(items.get(position).videoId)) {
            ImageView imageView = HomeViewHolder.getFavouriteIcon(viewHolder);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav));
        } else {
            ImageView imageView2 = HomeViewHolder.getFavouriteIcon(viewHolder);
            imageView2.setImageDrawable(activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav_hov));
        }
        // The placeholder shows until Picasso loads the url. The null callback means load failures
        // are not reported here.
        RequestCreator request = Picasso.with(activity).load(items.get(position).url);
        request.placeholder(R.drawable.dhruvaya_placeholder_portable);
        request.into(HomeViewHolder.getImage(viewHolder), null);
        HomeViewHolder.getTitle(viewHolder).setText(items.get(position).description);
        HomeViewHolder.getTime(viewHolder).setText(items.get(position).uploadDate);
        HomeViewHolder.getSubtitle(viewHolder).setText(items.get(position).tags);

        // Listeners are replaced on each bind so the captured position matches the holder's
        // current row. The favourite listener also receives the holder, so it can update the icon
        // in place.
        HomeViewHolder.getLayout(viewHolder).setOnClickListener(new HomeItemClickListener(this, position));
        HomeViewHolder.getFavouriteIcon(viewHolder).setOnClickListener(new HomeFavouriteClickListener(this, position, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_home_adapter, parent, false));
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {

        public static ImageView getFavouriteIcon(HomeViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static RoundedImageView getImage(HomeViewHolder holder) {
            return holder.image;
        }

        public static TextView getTitle(HomeViewHolder holder) {
            return holder.title;
        }

        public static TextView getTime(HomeViewHolder holder) {
            return holder.time;
        }

        public static TextView getSubtitle(HomeViewHolder holder) {
            return holder.subtitle;
        }

        public static RelativeLayout getLayout(HomeViewHolder holder) {
            return holder.layout;
        }

        public RelativeLayout layout;
        public RoundedImageView image;
        public TextView title, time, subtitle;
        public ImageView favouriteIcon;

        public HomeViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.relativeLayout_home_adapter);
            image = view.findViewById(R.id.imageView_home_adapter);
            favouriteIcon = view.findViewById(R.id.imageView_favourite_home_adapter);
            title = view.findViewById(R.id.textView_title_home_adapter);
            time = view.findViewById(R.id.textView_time_home_adapter);
            subtitle = view.findViewById(R.id.textView_subtitle_home_adapter);
        }
    }
}
