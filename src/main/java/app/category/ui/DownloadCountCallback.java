package app.category.ui;

import k.b_2;
import k.d_2;
import k.u;

/**
 * Raises the shown download count of the item at position by one, then redraws.
 */
public class DownloadCountCallback implements d_2<Integer> {
    public final FavoritesAdapter adapter;
    public final Integer position;

    public DownloadCountCallback(FavoritesAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void a(b_2<Integer> call, Throwable t) {
    }

    @Override
    public void a(b_2<Integer> call, u<Integer> response) {
        // The count is raised locally only when response.a() holds. No value from the response
        // body is used.
        if (response.a()) {
            FavoritesAdapter.getItems(adapter).get(position).downloadCount = FavoritesAdapter.getItems(adapter).get(position).downloadCount + 1;
            adapter.notifyDataSetChanged();
        }
    }
}
