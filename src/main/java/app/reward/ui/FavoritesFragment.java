/*
 * Fragment showing the stored favorite videos in a vertical list, or a text view when there are
 * none. Creating the view loads the favorites from FavoritesDatabase into the static
 * ApiConfig.videoList, which FavoriteItemClickListener and LikeResponseHandler also index by
 * position. refreshList builds a new SubCategoryAdapter over that list, and a
 * VideoListRefreshEvent from EventBus reloads it, but only once an adapter exists.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import org.greenrobot.eventbus.EventBus;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import org.greenrobot.eventbus.Subscribe;

import app.ui.adapter.SubCategoryAdapter;
import app.callback.ResultCallback;
import app.database.FavoritesDatabase;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.VideoListRefreshEvent;

public class FavoritesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_category_fragment, container, false);
        // The title is set on a static toolbar held by the main activity class.
        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.favorites));
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
        // The listener must exist before refreshList runs, because refreshList hands it to the
        // adapter.
        listener = new FavoriteItemClickListener(this);
        new AppConfig(getActivity(), listener);
        ApiConfig.favoritesDb = new FavoritesDatabase(getActivity());
        ApiConfig.videoList = ApiConfig.favoritesDb.getFavouriteVideos();
        progressBar = view.findViewById(R.id.progressbar_category);
        emptyView = view.findViewById(R.id.textView_category);
        recyclerView = view.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The favorites are loaded synchronously above, so the progress bar is hidden at once.
        progressBar.setVisibility(View.GONE);
        refreshList();
        return view;
    }

    public ProgressBar progressBar;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public SubCategoryAdapter favouritesAdapter;
    public ResultCallback listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void refreshList() {
        // On a first load with no favorites no adapter is created, so favouritesAdapter stays null
        // and getMessage ignores later events.
        if (ApiConfig.videoList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        favouritesAdapter = new SubCategoryAdapter(getActivity(), ApiConfig.videoList, listener, getResources().getString(R.string.favorites));
        recyclerView.setAdapter(favouritesAdapter);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void getMessage(VideoListRefreshEvent event) {
        if (favouritesAdapter != null) {
            ApiConfig.favoritesDb = new FavoritesDatabase(getActivity());
            // This empties the list object the current adapter holds, and the adapter is told so.
            // The reference is then replaced with a fresh load.
            ApiConfig.videoList.clear();
            favouritesAdapter.notifyDataSetChanged();
            ApiConfig.videoList = ApiConfig.favoritesDb.getFavouriteVideos();
            // If the reload is empty, refreshList returns early and leaves the old adapter
            // attached to the emptied list, so no rows show.
            refreshList();
        }
    }
}
