/*
 * Shows the posts the user saved as favorites in a one-column grid, read each time from
 * FavoriteStorage. onCreateView builds the views, the adapter over the shared items list and a
 * peek-and-pop dialog. It also wires swipe-to-refresh through FavoritesRefreshListener, which
 * calls back into loadFavorites via requestLoad. loadFavorites also runs whenever the fragment
 * becomes visible to the user once its views exist.
 */
package app.feed.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milaria.pqwoireinxozlwonmc.R;

import java.util.ArrayList;
import java.util.List;

import app.category.ui.PostAdapter;
import app.main.core.model.Post;
import app.main.core.storage.FavoriteStorage;

public class FavoritesFragment extends android.support.v4.app.Fragment {

	/**
	 * Set in onCreateView; a null value tells setUserVisibleHint that the views are not built yet.
	 */
	public View rootView;
	public ImageView emptyView;
	public GridLayoutManager layoutManager;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout swipeRefresh;
	public app.category.ui.PostAdapter adapter;
	/**
	 * Backing list shared with the adapter; it is changed in place so the adapter sees updates
	 * after notifyDataSetChanged.
	 */
	public List<Post> items = new ArrayList<>();
	public com.peekandpop.shalskar.peekandpop.PeekAndPop dialog;

	/**
	 * Static entry point used by FavoritesRefreshListener to trigger a reload.
	 */
	public static void requestLoad(FavoritesFragment fragment){
		fragment.loadFavorites();
	}


	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

		rootView = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);

		SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		RelativeLayout coordinatorLayout = (RelativeLayout) rootView.findViewById(R.id.activity_favorites);
	
		recyclerView = (RecyclerView) rootView.findViewById(R.id.jay_recycle_view_home_favorite);
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.jay_swipe_refreshl_home_favorite);
		emptyView = (ImageView) rootView.findViewById(R.id.jay_imageView_empty_favorite);
			
		// A span count of 1 makes the grid behave as a single vertical column.
		layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.jay_recycle_view_home_favorite);
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.jay_swipe_refreshl_home_favorite);

		//Set up dialog
		com.peekandpop.shalskar.peekandpop.PeekAndPop.Builder builder = new com.peekandpop.shalskar.peekandpop.PeekAndPop.Builder(getActivity());
		builder.recyclerView = recyclerView;
		builder.layoutId = R.layout.dialog_view;
		dialog = builder.build();

		adapter = new PostAdapter(items, null, getActivity(), dialog, true);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);

		swipeRefresh.setOnRefreshListener(new FavoritesRefreshListener(this));
		// Re-applies the current hint now that rootView is set, so a fragment already visible at
		// creation loads its favorites at once.
		setUserVisibleHint(getUserVisibleHint());

		return rootView;

	}

	//Run when fragment opened by the user
	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can arrive before onCreateView; without the rootView check, loadFavorites would
		// touch views that do not exist yet.
		if (isVisibleToUser && rootView != null) {
			loadFavorites();
		}
	}

	//load favorites
	public final void loadFavorites(){
		// The refresh indicator is shown for the whole synchronous read and turned off at the end
		// in both branches.
		swipeRefresh.setRefreshing(true);
		FavoriteStorage fav = new FavoriteStorage(getActivity().getApplicationContext());
		List<Post> savedItems = fav.loadFavorites();
		// A null result from storage is treated like an empty list, so the empty image is shown.
		if(savedItems == null){
			savedItems = new ArrayList<>();
		}
		if (savedItems.size() != 0) {
			items.clear();
			// A blank Post with columns set to 0 always goes first, so 3 saved posts give an items
			// list of 4 entries.
			Post blankItem = new Post();
			blankItem.columns = 0;
			items.add(blankItem);
			for (int i = 0; i < savedItems.size(); i++) {
				items.add(savedItems.get(i));
			}
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
		swipeRefresh.setRefreshing(false);
	}

}
