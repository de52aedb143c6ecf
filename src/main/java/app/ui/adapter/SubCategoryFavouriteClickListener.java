/*
 * Toggles the favourite state of a sub-category row. A missing favourite is added as a VideoItem
 * copied field by field, and the icon is set to dhruvaya_ic_fav_hov. An existing favourite is
 * removed by videoId, and the icon is set to dhruvaya_ic_fav. Unlike HomeFavouriteClickListener,
 * it posts no EventBus message, so only this holder's icon changes at once.
 */
package app.ui.adapter;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.VideoItem;

public class SubCategoryFavouriteClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final int position;
    public final SubCategoryAdapter.SubCategoryViewHolder holder;

    public SubCategoryFavouriteClickListener(SubCategoryAdapter adapter, int position, SubCategoryAdapter.SubCategoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The state is read from the database at click time, not from the icon. The toggle
        // therefore follows the stored value even if the icon is out of date.
        if (adapter.favourites.isNotFavourite(adapter.items.get(position).videoId)) {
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
            SubCategoryAdapter.SubCategoryViewHolder.getFavouriteIcon(holder).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav_hov));
        } else {
            adapter.favourites.removeFavourite(adapter.items.get(position).videoId);
            SubCategoryAdapter.SubCategoryViewHolder.getFavouriteIcon(holder).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.dhruvaya_ic_fav));
        }
    }
}
