/*
 * Handles a click on a category cell's image. It forwards the captured position and the adapter's
 * tag to the adapter's AppConfig, with an empty string as the third argument.
 */
package app.ui.adapter;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.helper.onItemClick(position, adapter.tag, "");
    }
}
