/*
 * Handles a tap on a related-video row's favourite icon. The tap checks the adapter's
 * FavoritesDatabase by video id, then either adds a copied VideoItem or removes the stored one. It
 * updates the icon on the captured holder and then posts a FavouriteToggledEvent on the default
 * EventBus.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.VideoItem;
import app.service.FavouriteToggledEvent;

/**
 * Toggles the favourite state of one related row and swaps its icon at once, without waiting for a
 * rebind.
 */
public class RelatedFavouriteClickListener implements View.OnClickListener {

    public final RelatedVideosAdapter adapter;
    /**
     * This is the position captured at bind time; each tap looks the item up again in
     * adapter.items.
     */
    public final int position;
    public final RelatedVideosAdapter.HomeViewHolder holder;

    public RelatedFavouriteClickListener(RelatedVideosAdapter adapter, int position, RelatedVideosAdapter.HomeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The choice comes from the database, not the icon, so every tap flips the stored state.
        if (adapter.favourites.isNotFavourite(adapter.items.get(position).videoId)) {
            // Stores a new VideoItem copied field by field from the row's item, so the database
            // entry does not share the list's object.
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
            ImageView imageView = RelatedVideosAdapter.HomeViewHolder.getFavouriteButton(holder);
            // The icon change goes to the holder captured at bind time.
            imageView.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav_hov));
        } else {
            // Only the video id is used to remove the entry; the icon then goes back to the plain
            // one.
            adapter.favourites.removeFavourite(adapter.items.get(position).videoId);
            ImageView img = RelatedVideosAdapter.HomeViewHolder.getFavouriteButton(holder);
            img.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav));
        }
        // An event is posted after both adding and removing a favourite.
        EventBus.getDefault().post(new FavouriteToggledEvent(""));
    }
}
