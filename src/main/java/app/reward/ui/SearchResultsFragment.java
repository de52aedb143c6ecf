/*
 * Runs a paged search and shows the results in a list that grows as the user scrolls. onCreateView
 * builds the views, attaches SearchResultsScrollListener and starts the first request through
 * loadVideosIfOnline. loadVideos sends a GET built from searchTerm, the user id and page.
 * SearchResultsResponseHandler then appends the parsed rows and creates the adapter on the first
 * page that has any. The scroll listener, its runnables and the handler share videos, adapter,
 * page and loading with this class through the static accessors below. A VideoListRefreshEvent can
 * also replace the rows from ApiConfig.latestVideos.
 */
package app.reward.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.VideoListRefreshEvent;
import app.ui.adapter.PagedVideoAdapter;
import android.support.v4.app.Fragment;
import org.greenrobot.eventbus.EventBus;
import common.util.ActivityNavigator;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged search results. The "search" argument is used both as the query and as the action bar
 * title. Further pages are loaded through SearchResultsScrollListener.
 */
public class SearchResultsFragment extends Fragment {

    public TextView emptyText;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LayoutAnimationController layoutAnimation;
    /**
     * Null until the first page with rows arrives. loadVideos and the response handler both branch
     * on whether it exists.
     */
    public PagedVideoAdapter adapter;

    public String searchTerm;
    /**
     * While this is false, refresh events are ignored even when an adapter exists.
     */
    public boolean pendingSearch = false;
    /**
     * True while a page request is pending. It is also true after an empty or unparseable page,
     * which stops further paging.
     */
    public Boolean loading = false;

    /**
     * The list the adapter shows. While the next page is fetched, it also holds a null entry: the
     * placeholder row added by SearchResultsScrollListener.
     */
    public List<VideoItem> videos;
    public ResultCallback repository;
    /**
     * Supplies the stored login flag and user id that loadVideosIfOnline reads.
     */
    public AppConfig session;
    /**
     * page starts at 1 and is advanced only by RemoveLoadingItemRunnable. visibleThreshold 1
     * requests the next page once the last row is visible.
     */
    public int lastVisibleItem, totalItemCount, page = 1, visibleThreshold = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_category_fragment, container, false);
        EventBus.getDefault().register(this);

        videos = new ArrayList<>();
        // Resets the shared static list that getMessage copies from.
        ApiConfig.latestVideos = new ArrayList<>();

        // The same listener goes to AppConfig and, through getRepository, to the adapter created
        // on the first page.
        repository = new OpenDetailListener(this);
        session = new AppConfig(getActivity(), repository);

        // The arguments must be present: a fragment created without arguments throws a
        // NullPointerException here.
        searchTerm = getArguments().getString("search");

        // The term is written to the main activity's static toolbar, so that toolbar must already
        // exist when this view is created.
        Dhruvaya_MainActivity.toolbar.setTitle(searchTerm);

        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        progressBar = rootView.findViewById(R.id.progressbar_category);
        emptyText = rootView.findViewById(R.id.textView_category);
        recyclerView = rootView.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The scroll listener is attached before the first load. It does nothing until rows exist.
        recyclerView.addOnScrollListener(new SearchResultsScrollListener(this, mLayoutManager));
        // This call comes after the views and session are set, because loadVideos uses progressBar
        // and the request path reads session.
        loadVideosIfOnline();
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Acts only when an adapter exists and pendingSearch was set through setPendingSearch. It
     * replaces the current rows with ApiConfig.latestVideos.
     */
    @Subscribe
    public void getMessage(VideoListRefreshEvent event) {

        if (adapter != null && pendingSearch) {
            pendingSearch = false;
            videos.clear();
            videos.addAll(ApiConfig.latestVideos);
            // The shared list is emptied after copying, so the same results are not applied twice.
            ApiConfig.latestVideos.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the EventBus.getDefault().register(this) call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears all menu items, so this screen shows no options.
        menu.clear();
    }

    /**
     * Chooses the user id for the request. A logged-in user sends the stored id and a guest sends
     * "0". When offline, no request is sent and a message is shown instead.
     */
    public void loadVideosIfOnline() {
        // Also reached from the delayed RemoveLoadingItemRunnable about a second later, by which
        // time the fragment may be detached.
        if (getActivity() == null) {
            return;
        }
        if (!AppConfig.isNetworkAvailable(getActivity())) {
            ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), 0);
        } else if (session.preferences.getBoolean(session.loginKey, false)) {
            // If the login flag is set but no id is stored, the null is concatenated into the URL
            // as the text "null".
            loadVideos(session.preferences.getString(session.userIdKey, null));
        } else {
            loadVideos("0");
        }

    }

    /**
     * page is only read here. This method never advances it, so calling it twice without
     * RemoveLoadingItemRunnable in between requests the same page again.
     */
    public void loadVideos(String userId) {
        // The list is cleared and the progress bar shown only for the first load. Later pages are
        // appended after the existing rows.
        if (adapter == null) {
            videos.clear();
            progressBar.setVisibility(View.VISIBLE);
        }

        // For example, term "x y", guest user and page 2 give searchUrl + "x%20y&user_id=0&page=2".
        String url = ApiConfig.searchUrl + Uri.encode(searchTerm)
                + "&user_id=" + userId +
                "&page=" + String.valueOf(page);

        // A new client is made for every page, and each request gets its own response handler.
        AsyncHttpClient client = new AsyncHttpClient();
        // The URL is sent as built: the client's own encoding pass would decode the term again.
        client.setURLEncodingEnabled(false);
        client.get(url, null, new SearchResultsResponseHandler(this));
    }

    /**
     * Static accessors used by the scroll listener, the runnables and the response handler. The
     * setters return the value they store.
     */
    public static List getVideos(SearchResultsFragment fragment) {
        return fragment.videos;
    }

    public static int setLastVisibleItem(SearchResultsFragment fragment, int lastVisibleItem) {
        fragment.lastVisibleItem = lastVisibleItem;
        return lastVisibleItem;
    }

    public static int setTotalItemCount(SearchResultsFragment fragment, int totalItemCount) {
        fragment.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static int setPage(SearchResultsFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static Boolean setLoading(SearchResultsFragment fragment, Boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static PagedVideoAdapter setAdapter(SearchResultsFragment fragment, PagedVideoAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    /**
     * Instance form of the static setPendingSearch below. It stores the same field but returns
     * nothing.
     */
    public void setPendingSearch(boolean pendingSearch) {
        this.pendingSearch = pendingSearch;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public static boolean setPendingSearch(SearchResultsFragment fragment, boolean pendingSearch) {
        fragment.pendingSearch = pendingSearch;
        return pendingSearch;
    }

    public static ProgressBar getProgressBar(SearchResultsFragment fragment) {
        return fragment.progressBar;
    }

    public static TextView getEmptyText(SearchResultsFragment fragment) {
        return fragment.emptyText;
    }

    public static String getSearchTerm(SearchResultsFragment fragment) {
        return fragment.searchTerm;
    }

    public static LayoutAnimationController getLayoutAnimation(SearchResultsFragment fragment) {
        return fragment.layoutAnimation;
    }

    public static ResultCallback getRepository(SearchResultsFragment fragment) {
        return fragment.repository;
    }

    public static RecyclerView getRecyclerView(SearchResultsFragment fragment) {
        return fragment.recyclerView;
    }

    public static int getTotalItemCount(SearchResultsFragment fragment) {
        return fragment.totalItemCount;
    }

    public static int getLastVisibleItem(SearchResultsFragment fragment) {
        return fragment.lastVisibleItem;
    }

    /**
     * Returns the boxed Boolean. The scroll listener unboxes it in its test, so storing null here
     * would make that test throw a NullPointerException.
     */
    public static Boolean isLoading(SearchResultsFragment fragment) {
        return fragment.loading;
    }

    public static int getVisibleThreshold(SearchResultsFragment fragment) {
        return fragment.visibleThreshold;
    }

    public static PagedVideoAdapter getAdapter(SearchResultsFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(SearchResultsFragment fragment) {
        return fragment.page;
    }

}
