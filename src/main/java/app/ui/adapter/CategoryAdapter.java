/*
 * Binds a list of CategoryItem entries into grid cells, each with an image, a container and a
 * title. The constructor builds an AppConfig from the activity and the callback, keeps the tag,
 * and reads the screen width from the helper. Each bound cell's image gets a
 * CategoryClickListener. That listener hands its position and the tag back to this adapter's
 * AppConfig helper.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.model.CategoryItem;
import app.service.AppConfig;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid adapter for CategoryItem entries. Every cell is sized from the screen width, which is read
 * once when the adapter is built.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Built from the activity and the caller's callback. CategoryClickListener reaches it through
     * this public field to report clicks.
     */
    public AppConfig helper;
    public Activity activity;
    /**
     * Holds the value of AppConfig.getScreenWidth. onBindViewHolder halves it for the cell width
     * and quarters it for the cell height.
     */
    public int width;
    public List<CategoryItem> items;
    /**
     * Every cell's click listener passes this value unchanged to AppConfig.onItemClick, together
     * with the clicked position.
     */
    public String tag;

    public CategoryAdapter(Activity activity, List<CategoryItem> items, final String tag,ResultCallback callback) {
        this.activity = activity;
        this.helper = new AppConfig(activity,callback);
        this.tag = tag;
        this.items = items;
        width = helper.getScreenWidth();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // The sizes use integer division. A width of 1080 gives image and container 540 by 270,
        // and a width of 1081 gives the same.
        CategoryViewHolder.getImage(viewHolder).setLayoutParams(new RelativeLayout.LayoutParams(width / 2, width / 4));
        CategoryViewHolder.getContainer(viewHolder).setLayoutParams(new RelativeLayout.LayoutParams(width / 2, width / 4));
        // The image is loaded from the item's thumbnail field.
        Picasso.with(activity).load(items.get(position).thumbnail).into(CategoryViewHolder.getImage(viewHolder), null);
        // Shown as name followed by videoCount in parentheses, e.g. "50 (7)".
        CategoryViewHolder.getTitle(viewHolder).setText(items.get(position).name +" ("+items.get(position).videoCount+")");
        // Each bind creates a new listener that captures this bind's position. A click therefore
        // reports the position the holder was last bound at.
        CategoryViewHolder.getImage(viewHolder).setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_category_adapter, parent, false));
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public static RoundedImageView getImage(CategoryViewHolder holder) {
            return holder.image;
        }

        public static View getContainer(CategoryViewHolder holder) {
            return holder.container;
        }

        public static TextView getTitle(CategoryViewHolder holder) {
            return holder.title;
        }

        public RoundedImageView image;
        public TextView title;
        public View container;

       public CategoryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView_category_adapter);
            title = view.findViewById(R.id.textView_category_adapter);
            container = view.findViewById(R.id.view_category_adapter);
        }

    }

}
