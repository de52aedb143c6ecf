package app.category.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raises the shown download count of the item at position by one, then redraws.
 */
public class DownloadCountCallback implements Callback<Integer> {
    public final PostAdapter adapter;
    public final Integer position;

    public DownloadCountCallback(PostAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        // The count is raised locally only when response.isSuccessful() holds. No value from the response
        // body is used.
        if (response.isSuccessful()) {
            PostAdapter.getItems(adapter).get(position).downloadCount = PostAdapter.getItems(adapter).get(position).downloadCount + 1;
            adapter.notifyDataSetChanged();
        }
    }
}
