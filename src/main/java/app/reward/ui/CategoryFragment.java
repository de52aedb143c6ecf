/*
 * Shows a paged list of videos for one of several list kinds chosen by the "type" argument:
 * popular videos, a category or home list, or a tab picked by "position". onCreateView reads the
 * arguments, wires the views and a scroll listener, and loads the first page at once for the
 * popular, category and home kinds; the tab kind waits until setUserVisibleHint reports the
 * fragment visible. loadData picks the user id from the login state, and fetchPage builds the page
 * URL and hands the response to VideoListResponseHandler. Helper classes read and write the
 * fragment's state through the static accessors at the end. An EventBus refresh event can replace
 * the list from ApiConfig.userVideos.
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

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.callback.ResultCallback;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.VideoListRefreshEvent;
import app.ui.adapter.PagedVideoAdapter;
import common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.v4.app.Fragment;

public class CategoryFragment extends Fragment {

    public LayoutAnimationController animation;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public PagedVideoAdapter adapter;
    public AppConfig sessionHelper;

    /**
     * Tab index into ApiConfig.categoryTabs, read from the arguments only for the tab kind; for
     * the other kinds it keeps its default of 0, and 0 makes fetchPage build a URL with no
     * category.
     */
    public int position;
    /**
     * Backing list shared with the adapter and exposed through getItems; created anew in each
     * onCreateView and cleared before a first-page fetch.
     */
    public List<VideoItem> items;
    public String type, categoryId,categoryName;

    public ResultCallback listener;
    // One client for all pages, so a new fetch cancels the requests still in flight.
    public AsyncHttpClient client = new AsyncHttpClient();
    /**
     * loaded stops setUserVisibleHint and onCreateView from loading again once it is set through
     * setLoaded; refreshPending must be true for getMessage to act.
     */
    public Boolean loaded = false, refreshPending = false;
    public Boolean hasMore = false;
    public int totalCount;
    /**
     * page is the page number put at the end of every request URL and starts at 1; batchSize stays
     * 1 in this class and is only read through getBatchSize.
     */
    public int batchSize = 1,page = 1, pageTotal;

    /**
     * Acts on an event only while an adapter exists and a refresh is pending. Clearing the flag
     * first means later events do nothing until setRefreshPending sets it again; the shared static
     * list is emptied after its videos are copied into items.
     */
    @Subscribe
    public void getMessage(VideoListRefreshEvent messageEvent) {
        if (adapter != null && refreshPending) {
            refreshPending = false;
            items.clear();
            items.addAll(ApiConfig.userVideos);
            ApiConfig.userVideos.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_category_fragment, container, false);
        // Each onCreateView registers this fragment once, and onDestroyView unregisters it, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        items = new ArrayList<>();
        listener = new VideoItemCallback(this);
        sessionHelper = new app.service.AppConfig(getActivity(), listener);
        type = getArguments().getString("type");
        // For the category and home kinds the id and display name come from the arguments, and the
        // name becomes the title of the activity's shared toolbar.
        if (ActivityNavigator.stringEquals(this,R.string.category, type) || ActivityNavigator.stringEquals(this,R.string.home, type)) {
            categoryId = getArguments().getString("id");
            categoryName = getArguments().getString("category_name");
            Dhruvaya_MainActivity.toolbar.setTitle(categoryName);
        }
        if (!(ActivityNavigator.stringEquals(this,R.string.popular_videos, type) || ActivityNavigator.stringEquals(this,R.string.category, type) || ActivityNavigator.stringEquals(this,R.string.home, type))) {
            position = getArguments().getInt("position");
        }
        animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_category);
        emptyView = (TextView) rootView.findViewById(R.id.textView_category);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);
        recyclerView.addOnScrollListener(new VideoScrollListener(this,lm));
        // Only the popular, category and home kinds load here; a tab with, say, position 2 shows
        // nothing until setUserVisibleHint(true) arrives while the fragment is attached.
        if ((ActivityNavigator.stringEquals(this,R.string.category, type) || ActivityNavigator.stringEquals(this,R.string.popular_videos, type) || ActivityNavigator.stringEquals(this,R.string.home, type)) && !loaded) {
            loadData();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager reports visibility through this call; the first visible call after attachment
        // starts a load, and later calls do nothing once loaded is true.
        if (isVisibleToUser && getActivity() != null) {
            if(!loaded) {
                loadData();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void loadData(){
        if (getActivity() == null)
            return;
        // Without network a message is shown and no request is made, so loaded keeps its old value
        // and the next visibility hint tries again.
        if(!AppConfig.isNetworkAvailable(getActivity())) {
            ActivityNavigator.showMessage(this,R.string.internet_connection, getActivity(), 0);
            return;
        }
        // A logged-in user sends the stored user id, which is null if none was saved; anyone else
        // sends "0".
        if (sessionHelper.preferences.getBoolean(sessionHelper.loginKey, false)) {
            fetchPage(sessionHelper.preferences.getString(sessionHelper.userIdKey, null));
        }else {
            fetchPage("0");
        }
    }

    public void fetchPage(String userId){
        // A null adapter marks the first page: the list is emptied and the spinner is shown. Later
        // pages keep the items already loaded.
        if (adapter == null) {
            items.clear();
            progressBar.setVisibility(View.VISIBLE);
        }
        String url;
        // Every URL ends with "&page=" and the current page number. Category and home URLs also
        // carry "&user_id=" and the user id; String.valueOf turns a null id into the text "null".
        // For example, page 3 for user "42" gives "&user_id=42&page=3" after the category part.
        if(ActivityNavigator.stringEquals(this,R.string.popular_videos, type)){
            url = ActivityNavigator.newBuilder(ApiConfig.popularVideoUrl, userId)
                    .append("&page=")
                    .append(String.valueOf(page))
                    .toString();
        }else if(ActivityNavigator.stringEquals(this,R.string.category, type)|| ActivityNavigator.stringEquals(this,R.string.home, type)){
            url = ActivityNavigator.newBuilder(ApiConfig.categoryVideosUrl, categoryId)
                    .append("&user_id=")
                    .append(String.valueOf(userId))
                    .append("&page=")
                    .append(String.valueOf(page))
                    .toString();
        }else{
            if(position != 0){
                // position indexes ApiConfig.categoryTabs, and an index at or beyond its size
                // throws.
                url = ActivityNavigator.newBuilder(ApiConfig.categoryVideosUrl, ApiConfig.categoryTabs.get(position).categoryId)
                        .append("&user_id=")
                        .append(String.valueOf(userId))
                        .append("&page=")
                        .append(String.valueOf(page))
                        .toString();
            }else{
                // no base URL without a position; only the page part is appended
                url = ActivityNavigator.newBuilder(null, "&page=")
                        .append(String.valueOf(page))
                        .toString();
            }
        }
        client.cancelAllRequests(true);
        // A single response handler gets this fragment and so can update its list and state when
        // the page arrives.
        client.get(url, null, new VideoListResponseHandler(this));
    }

    /**
     * Static accessors give the handler and listener classes in this package access to the
     * fragment's state; each setter stores its argument and returns it unchanged.
     */
    public static Boolean setLoaded(CategoryFragment categoryFragment, Boolean bool) {
        categoryFragment.loaded = bool;
        return bool;
    }

    public static Boolean setRefreshPending(CategoryFragment categoryFragment, Boolean bool) {
        categoryFragment.refreshPending = bool;
        return bool;
    }

    public static PagedVideoAdapter setAdapter(CategoryFragment categoryFragment, PagedVideoAdapter subCategoryVideoAdapter) {
        categoryFragment.adapter = subCategoryVideoAdapter;
        return subCategoryVideoAdapter;
    }

    public static int setPage(CategoryFragment categoryFragment, int i) {
        categoryFragment.page = i;
        return i;
    }

    public static List getItems(CategoryFragment categoryFragment) {
        return categoryFragment.items;
    }

    public static TextView getEmptyView(CategoryFragment categoryFragment) {
        return categoryFragment.emptyView;
    }

    public static Boolean setHasMore(CategoryFragment categoryFragment, Boolean bool) {
        categoryFragment.hasMore = bool;
        return bool;
    }

    public static int setTotalCount(CategoryFragment categoryFragment, int i) {
        categoryFragment.totalCount = i;
        return i;
    }

    public static int setPageTotal(CategoryFragment categoryFragment, int i) {
        categoryFragment.pageTotal = i;
        return i;
    }

    public static ResultCallback getListener(CategoryFragment categoryFragment) {
        return categoryFragment.listener;
    }

    public static String getType(CategoryFragment categoryFragment) {
        return categoryFragment.type;
    }

    public static LayoutAnimationController getAnimation(CategoryFragment categoryFragment) {
        return categoryFragment.animation;
    }

    public static ProgressBar getProgressBar(CategoryFragment categoryFragment) {
        return categoryFragment.progressBar;
    }

    public static String getCategoryName(CategoryFragment categoryFragment) {
        return categoryFragment.categoryName;
    }

    public static RecyclerView getRecyclerView(CategoryFragment categoryFragment) {
        return categoryFragment.recyclerView;
    }

    public static int getTotalCount(CategoryFragment categoryFragment) {
        return categoryFragment.totalCount;
    }

    public static int getPageTotal(CategoryFragment categoryFragment) {
        return categoryFragment.pageTotal;
    }

    public static Boolean getHasMore(CategoryFragment categoryFragment) {
        return categoryFragment.hasMore;
    }

    public static int getBatchSize(CategoryFragment categoryFragment) {
        return categoryFragment.batchSize;
    }

    public static PagedVideoAdapter getAdapter(CategoryFragment categoryFragment) {
        return categoryFragment.adapter;
    }

    public static int getPage(CategoryFragment categoryFragment) {
        return categoryFragment.page;
    }
}
