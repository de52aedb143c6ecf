/*
 * RecyclerView adapter that shows categories as an image and a title, plus a "show all" row for
 * any null entry in the list. The view type, 1 for a category and 2 for a null entry, picks both
 * the layout in onCreateViewHolder and the binding branch in onBindViewHolder. Binding loads the
 * image with Picasso and attaches click listeners that later read the adapter's activity and items
 * to start the next screen.
 */
package app.category.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.core.model.ImageItem;

import com.milaria.pqwoireinxozlwonmc.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so later changes to
     * that list show up here after a notify call.
     */
    public List<ImageItem> items = new ArrayList<>();

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view) has set itemView, so these lookups find the
         * inflated layout.
         */
        public ImageView image = ((ImageView) itemView.findViewById(R.id.jay_image_view_item_category));
        public TextView title = ((TextView) itemView.findViewById(R.id.jay_text_view_item_category));

        public CategoryHolder(View view) {
            super(view);
        }

        public static TextView getTitle(CategoryHolder categoryHolder) {
            return categoryHolder.title;
        }

        public static ImageView getImage(CategoryHolder categoryHolder) {
            return categoryHolder.image;
        }
    }

    private static class AllCategoryHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout allCategoriesLayout;

        public AllCategoryHolder(View view) {
            super(view);
            this.allCategoriesLayout = (RelativeLayout) view.findViewById(R.id.jay_relative_layout_show_all_categories_all);
        }

        public static RelativeLayout getAllCategoriesLayout(AllCategoryHolder allCategoryHolder) {
            return allCategoryHolder.allCategoriesLayout;
        }
    }

    public CategoryAdapter(List<ImageItem> list, Activity activity) {
        this.items = list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // A null entry stands for the "show all categories" item
    @Override
    public int getItemViewType(int i) {
        // Example: items [A, null] give types 1 and 2, so the second row becomes the show-all row.
        return this.items.get(i) == null ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Recomputes the same test as getItemViewType, so the holder cast below matches the holder
        // that onCreateViewHolder made.
        int itemViewType = this.items.get(i) == null ? 2 : 1;
        RequestCreator request;
        switch (itemViewType) {
            case 1:
                CategoryHolder categoryHolder = (CategoryHolder) viewHolder;
                CategoryHolder.getTitle(categoryHolder).setText(this.items.get(i).title);
                // The same circle drawable is shown while loading and when loading fails.
                request = Picasso.with(this.activity.getApplicationContext()).load(this.items.get(i).image);
                request.placeholder(R.drawable.placeholder_circle);
                request.error(R.drawable.placeholder_circle);
                request.into(CategoryHolder.getImage(categoryHolder), null);
                // Both listeners keep the bind-time position i and look up the entry again on
                // click, so the list must be rebound after entries move.
                CategoryHolder.getTitle(categoryHolder).setOnClickListener(new CategoryClickListener(this, i));
                CategoryHolder.getImage(categoryHolder).setOnClickListener(new CategoryImageClickListener(this, i));
                return;
            case 2:
                AllCategoryHolder.getAllCategoriesLayout((AllCategoryHolder) viewHolder).setOnClickListener(new AllCategoriesClickListener(this));
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        switch (i) {
            case 1:
                // Inflating with a null parent means the layout root's XML layout params are not
                // applied.
                return new CategoryHolder(from.inflate(R.layout.item_category, null));
            case 2:
                return new AllCategoryHolder(from.inflate(R.layout.item_category_all, null));
            default:
                // getItemViewType only returns 1 or 2, so this branch is not reached through it.
                return null;
        }
    }
}
