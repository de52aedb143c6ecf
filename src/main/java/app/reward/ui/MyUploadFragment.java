/*
 * Shows the signed-in user's uploaded videos in a paged list. onCreateView binds the views,
 * attaches an UploadScrollListener and calls loadPage for page 1. After that, the scroll listener
 * schedules LoadMoreRunnable, which raises the page and calls loadPage again. loadPage checks the
 * login flag and network, then sends an async GET for that user and page and hands the reply to
 * MyUploadResponseHandler. The static getters and setters let those helper classes read and change
 * the shared state: loading, page, adapter and items.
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

import common.util.ActivityNavigator;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.ui.adapter.MyVideoAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MyUploadFragment extends android.support.v4.app.Fragment {
	public ProgressBar progressBar;
	public RecyclerView recyclerView;
	public AppConfig preferences;
	public LayoutAnimationController layoutAnimation;
	public TextView textView_empty, textView_count;
	public MyVideoAdapter adapter;
	public List<VideoItem> items;

	/**
	 * When true, UploadScrollListener only hides the adapter's loading row at the list end instead
	 * of scheduling another page.
	 */
	public Boolean loading;
	/**
	 * Starts at 1 and is sent as the "&page=" parameter; LoadMoreRunnable increments it before
	 * each further loadPage.
	 */
	public int page;

	public MyUploadFragment() {
		loading = false;
		page = 1;
	}

	/**
	 * Static accessors give the listener, runnable and response-handler classes access to this
	 * fragment's fields.
	 */
	public static Boolean isLoading(MyUploadFragment fragment) {
		return fragment.loading;
	}

	public static MyVideoAdapter getAdapter(MyUploadFragment fragment) {
		return fragment.adapter;
	}

	public static int getPage(MyUploadFragment fragment) {
		return fragment.page;
	}

	public static List getItems(MyUploadFragment fragment) {
		return fragment.items;
	}

	public static TextView getCountView(MyUploadFragment fragment) {
		return fragment.textView_count;
	}

	public static TextView getEmptyView(MyUploadFragment fragment) {
		return fragment.textView_empty;
	}

	public static RecyclerView getRecyclerView(MyUploadFragment fragment) {
		return fragment.recyclerView;
	}

	public static LayoutAnimationController getLayoutAnimation(MyUploadFragment fragment) {
		return fragment.layoutAnimation;
	}

	public static ProgressBar getProgressBar(MyUploadFragment fragment) {
		return fragment.progressBar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_my_upload_fragment , container, false);
		Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.my_video));
		preferences = new AppConfig(getActivity());
		// A new list is made each time the view is created, so items from an earlier view are not
		// kept.
		items = new ArrayList();
		layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
		progressBar = (ProgressBar) v.findViewById(R.id.progressbar_my_upload_fragment);
		textView_count = v.findViewById(R.id.textView_count_my_upload_fragment);
		textView_empty = v.findViewById(R.id.textView_my_upload_fragment);
		recyclerView = v.findViewById(R.id.recyclerView_my_upload_fragment);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		// The scroll listener gets the same layout manager the list uses, plus this fragment so it
		// can check the loading flag and trigger the next page.
		recyclerView.addOnScrollListener(new UploadScrollListener(this, linearLayoutManager));
		// Both start hidden; loadPage decides whether the empty message or the progress bar
		// appears.
		textView_empty.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		loadPage();
		return v;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static Boolean setLoading(MyUploadFragment fragment, Boolean loading) {
		fragment.loading = loading;
		return loading;
	}

	public static MyVideoAdapter setAdapter(MyUploadFragment fragment, MyVideoAdapter adapter) {
		fragment.adapter = adapter;
		return adapter;
	}

	public static int setPage(MyUploadFragment fragment, int page) {
		fragment.page = page;
		return page;
	}

	public void loadPage() {
		// A missing login key reads as false, so the user counts as signed out: the message
		// replaces the list and no request is sent.
		if (!(preferences.preferences.getBoolean(preferences.loginKey, false))) {
			textView_empty.setVisibility(View.VISIBLE);
			textView_empty.setText(getResources().getString(R.string.you_have_not_login));
			recyclerView.setVisibility(View.GONE);
		} else if (getActivity() != null) {
			if(!(AppConfig.isNetworkAvailable(getActivity()))) {
				// With no network, it only shows the message and returns, and the page counter
				// keeps whatever value it had.
				ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), 0);
				return;
			}
			String id = preferences.preferences.getString(preferences.userIdKey, null);
			// While no adapter has been set, this counts as a first load: stale items are cleared
			// and the full-screen progress bar is shown.
			if (adapter == null) {
				items.clear();
				progressBar.setVisibility(View.VISIBLE);
			}
			// The URL is built from the user-videos endpoint, the user id and "&page=" plus the
			// current page, so on page 3 it ends in "&page=3".
			String urlTemplate = ActivityNavigator.appendText(ActivityNavigator.appendAll(new StringBuilder(), ApiConfig.userVideosUrl, id), "&page=").append
					(String.valueOf(page)).toString();
			// Each call uses a new client, and the handler gets the fragment and the user id used
			// in this URL.
			new AsyncHttpClient().get(urlTemplate, new MyUploadResponseHandler(this, id));
		}
	}
}
