/*
 * Click handler for one SubCategoryAdapter row: it keeps the adapter and the row's fixed position
 * and reports that row when tapped.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Reports a row tap with the position, the source and the item's videoId.
 */
public class SubCategoryRowClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final int position;

    public SubCategoryRowClickListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // helper, source and items are read at click time, not at construction, so later changes
        // to those adapter fields are seen here.
        adapter.helper.onItemClick(position,adapter.source,adapter.items.get(position).videoId);
    }
}
