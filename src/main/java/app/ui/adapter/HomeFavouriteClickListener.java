/*
 * Toggles the favourite state of a home row. If the item is not yet a favourite, it stores a new
 * VideoItem copied field by field from the list entry and shows the dhruvaya_ic_fav_hov icon.
 * Otherwise it removes the entry by videoId and shows the dhruvaya_ic_fav icon. In both cases it
 * then posts a MessageEvent carrying an empty string on the default EventBus, which notifies every
 * subscriber registered for MessageEvent.
 */
package app.ui.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.VideoItem;
import app.service.MessageEvent;

public class HomeFavouriteClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final int position;
    public final HomeAdapter.HomeViewHolder holder;

    public HomeFavouriteClickListener(HomeAdapter adapter, int position, HomeAdapter.HomeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.favourites.isNotFavourite(adapter.items.get(position).videoId)) {
            // The eleven fields are passed in constructor order, from videoId to categoryName.
            // Reordering them would put the values into the wrong VideoItem fields.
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
            HomeAdapter.HomeViewHolder.getFavouriteIcon(holder).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav_hov));
        } else {
            adapter.favourites.removeFavourite(adapter.items.get(position).videoId);
            HomeAdapter.HomeViewHolder.getFavouriteIcon(holder).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav));
        }
        EventBus.getDefault().post(new MessageEvent(""));
    }
}
