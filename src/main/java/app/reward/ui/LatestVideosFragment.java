/*
 * Shows the latest videos in a RecyclerView. onCreateView builds the views, registers with
 * EventBus and, when a network is available, starts loadVideos. loadVideos clears the shared
 * ApiConfig.userVideos list and sends a GET. LatestVideosResponseHandler then fills that list and
 * sets the adapter, empty text and progress bar through the static accessors. A
 * VideoListRefreshEvent only redraws the adapter that already exists.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback.ResultCallback;
import common.util.ActivityNavigator;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.VideoListRefreshEvent;
import app.ui.adapter.SubCategoryAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.v4.app.Fragment;

/**
 * Lists the latest videos for the logged-in user, or for id "0" when nobody is logged in; taps
 * open the detail screen through LatestVideoItemCallback.
 */
public class LatestVideosFragment extends Fragment {
	public TextView textView;
	/**
	 * Holds the login flag, the user id and the key names read in onCreateView. It is built with
	 * this fragment's callback.
	 */
	public AppConfig preferences;
	public RecyclerView recyclerView;
	/**
	 * Set only by the response handler through setAdapter. It stays null until a non-empty list
	 * arrives.
	 */
	public SubCategoryAdapter adapter;
	public ProgressBar progressBar;
	/**
	 * Read from the "type" argument and passed to the adapter, so each row reports it back as the
	 * list type when tapped.
	 */
	public String type;
	public ResultCallback callback;
	public LayoutAnimationController layoutAnimation;

	public static TextView getTextView(LatestVideosFragment fragment) {
		return fragment.textView;
	}

	public static SubCategoryAdapter getAdapter(LatestVideosFragment fragment) {
		return fragment.adapter;
	}

	public static ResultCallback getCallback(LatestVideosFragment fragment) {
		return fragment.callback;
	}

	public static String getType(LatestVideosFragment fragment) {
		return fragment.type;
	}

	public static RecyclerView getRecyclerView(LatestVideosFragment fragment) {
		return fragment.recyclerView;
	}

	public static LayoutAnimationController getLayoutAnimation(LatestVideosFragment fragment) {
		return fragment.layoutAnimation;
	}

	public static ProgressBar getProgressBar(LatestVideosFragment fragment) {
		return fragment.progressBar;
	}

	/**
	 * EventBus calls this for each VideoListRefreshEvent posted while the fragment is registered,
	 * that is, between onCreateView and onDestroyView.
	 */
	@Subscribe
	public void getMessage(VideoListRefreshEvent object) {
		// adapter stays null until the first non-empty response, so an event arriving earlier does
		// nothing.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the category fragment layout, so the view ids below are the progressbar_category,
		// textView_category and recyclerView_category ids.
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_category_fragment , container, false);
		// Paired with the unregister call in onDestroyView; keep the two in step with the view's
		// lifecycle.
		EventBus.getDefault().register(this);
		// The callback is created before AppConfig because the AppConfig constructor takes it.
		callback = new LatestVideoItemCallback(this);
		preferences = new AppConfig(getActivity(), callback);
		// The arguments must carry a "type" string; it is handed to every SubCategoryAdapter built
		// for this list.
		type = getArguments().getString("type");
		layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
		progressBar = v.findViewById(R.id.progressbar_category);
		textView = v.findViewById(R.id.textView_category);
		recyclerView = v.findViewById(R.id.recyclerView_category);
		// Tells the RecyclerView that item changes do not resize the view itself.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Without a network no request is sent, so the progress bar never shows and the list stays
		// empty.
		if (!(AppConfig.isNetworkAvailable(getActivity())))
			ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), 0);
		else {
			// A stored login flag of true selects the stored user id. A missing flag counts as
			// false and selects the guest id "0".
			if (preferences.preferences.getBoolean(preferences.loginKey, false))
				loadVideos(preferences.preferences.getString(preferences.userIdKey, null));
			else
				loadVideos("0");
		}
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering here, after super, stops events from reaching a fragment whose view has
		// been destroyed. Registration happens again on the next onCreateView.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Returns the adapter it stores, so a caller can assign it and use it in one expression.
	 */
	public static SubCategoryAdapter setAdapter(LatestVideosFragment fragment, SubCategoryAdapter adapter) {
		fragment.adapter = adapter;
		return adapter;
	}

	public void loadVideos(String id) {
		// The shared list is emptied before the request so the handler's appends start from zero;
		// anything else reading ApiConfig.userVideos sees it empty until the response lands.
		ApiConfig.userVideos.clear();
		// Shown here and hidden by the response handler in its success, parse-error and failure
		// paths.
		progressBar.setVisibility(View.VISIBLE);
		// The id is appended as is, e.g. a guest requests latestVideoUrl followed by "0".
		String urlTemplate = ApiConfig.latestVideoUrl + id;
		new AsyncHttpClient().get(urlTemplate, null, new LatestVideosResponseHandler(this));
	}

}
