/*
 * Handles a tap on a paged-list row's favourite icon. It asks the adapter's FavoritesDatabase
 * whether the row's video id is stored. It then either saves an eleven-field copy of the item or
 * deletes it by id, and sets the matching icon on the holder given at bind time.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.VideoItem;

/**
 * Toggles the favourite state of one paged-list row and swaps its icon on the captured holder at
 * once.
 */
public class PagedVideoFavouriteListener implements View.OnClickListener {
    public final PagedVideoAdapter adapter;
    /**
     * This is the position at bind time; items.get throws if the list has since shrunk below it.
     */
    public final int position;
    /**
     * This is the holder whose icon changes. State is read from the database on every tap, so
     * repeated taps alternate between adding and removing.
     */
    public final PagedVideoAdapter.SubCategoryViewHolder holder;

    public PagedVideoFavouriteListener(PagedVideoAdapter adapter, int position, PagedVideoAdapter.SubCategoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each tap acts on the stored state rather than on what the icon currently shows.
        if (adapter.favourites.isNotFavourite(adapter.items.get(position).videoId)) {
            // Stores a new VideoItem copied field by field from the row's item.
            adapter.favourites.addFavourite(new VideoItem(
                    adapter.items.get(position).videoId,
                    adapter.items.get(position).name,
                    adapter.items.get(position).description,
                    adapter.items.get(position).length,
                    adapter.items.get(position).url,
                    adapter.items.get(position).viewCount,
                    adapter.items.get(position).uploadDate,
                    adapter.items.get(position).likes,
                    adapter.items.get(position).thumbnail,
                    adapter.items.get(position).tags,
                    adapter.items.get(position).categoryName));
            ImageView imageView = PagedVideoAdapter.SubCategoryViewHolder.getFavouriteButton(holder);
            // The icon changes immediately, without waiting for the adapter to rebind the row.
            imageView.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav_hov));
        } else {
            // Removal is keyed only by video id, and no event is posted here, unlike the home
            // listener.
            adapter.favourites.removeFavourite(adapter.items.get(position).videoId);
            ImageView img = PagedVideoAdapter.SubCategoryViewHolder.getFavouriteButton(holder);
            img.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav));
        }
    }
}
