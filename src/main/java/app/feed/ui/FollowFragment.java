/*
 * Shows a vertically scrolling, paged list of posts fetched from the getFollowing API, with
 * pull-to-refresh and a loader at the bottom for further pages. The first page is loaded through
 * loadItems once the fragment is visible and its view is built, and FollowListCallback appends
 * those results and switches between the list, error and empty views. FollowScrollListener then
 * calls loadMore when the last row comes into view, and FollowPageCallback appends each further
 * page. All of these share the fragment's items list, page counter and hasMore flag.
 * FollowRefreshListener resets these before reloading from page 0.
 */
package app.feed.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.category.ui.PostAdapter;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;

import com.milaria.pqwoireinxozlwonmc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class FollowFragment extends android.support.v4.app.Fragment {
    /**
     * Maps each power of 1000 from 10^3 to 10^18 to its metric suffix, and the TreeMap keeps those
     * keys in ascending order.
     */
    public final static NavigableMap<Long, String> suffixes = new TreeMap();
    public ImageView emptyImage;
    public LinearLayout errorLayout;
    public LinearLayout meLayout;
    public RecyclerView recyclerView;
    public RelativeLayout loadMoreLayout;
    public RelativeLayout loginLayout;
    public SwipeRefreshLayout swipeRefresh;
    public Button loginButton;
    public Button tryAgainButton;
    
    public String language;
    public Integer userId;
    public AppPrefs prefs;
    public PostAdapter followAdapter;
    /**
     * FollowListCallback sets this to true after the first non-empty page, and while it stays true
     * setUserVisibleHint leaves the current list alone.
     */
    public Boolean loaded = false;
    public com.peekandpop.shalskar.peekandpop.PeekAndPop dialog;
    public LinearLayoutManager layoutManager;
    /**
     * The same list object is handed to followAdapter, so callbacks append to it and then call
     * notifyDataSetChanged for new posts to reach the screen.
     */
    public List<Post> items = new ArrayList<>();
    public View rootView;
    /**
     * Gates endless scrolling: it is cleared before each scroll-triggered loadMore and set again
     * only when a non-empty page arrives, so scrolling never has two page requests running at
     * once.
     */
    public boolean hasMore = true;

    /**
     * Zero-based index of the next page to request, advanced by one on each non-empty response;
     * after the first page loads it is 1, so loadMore asks for page 1.
     */
    public Integer page = 0;
    /**
     * FollowScrollListener writes these scroll counts and reads them back to test whether the end
     * of the list is on screen.
     */
    public int totalItemCount;
    public int firstVisibleItem;
    public int visibleItemCount;

    public int getVisibleItemCount() {
        return this.visibleItemCount;
    }

    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public RelativeLayout getLoadMoreLayout() {
        return this.loadMoreLayout;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public LinearLayout getErrorLayout() {
        return this.errorLayout;
    }

    public ImageView getEmptyImage() {
        return this.emptyImage;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return this.swipeRefresh;
    }

    public int getTotalItemCount() {
        return this.totalItemCount;
    }

    public int getFirstVisibleItem() {
        return this.firstVisibleItem;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    /**
     * Visibility 0 shows the bottom loader, and FollowPageCallback hides it again whether the
     * request returns posts, returns nothing or fails.
     */
    public void loadMore() {
        this.loadMoreLayout.setVisibility(0);
        ApiClient.getClient().create(ApiService.class).getFollowing(this.page, this.language, this.userId).enqueue(new FollowPageCallback(this));
    }

    public Integer getPage() {
        return this.page;
    }

    public List getItems() {
        return this.items;
    }

    /**
     * Keeps page and items as they are, so FollowRefreshListener resets them before it calls this.
     */
    public void reload() {
        loadItems();
    }

    public PostAdapter getAdapter() {
        return this.followAdapter;
    }

    static {
        suffixes.put(Long.valueOf(1000), "k");
        suffixes.put(Long.valueOf(1000000), "M");
        suffixes.put(Long.valueOf(1000000000), "G");
        suffixes.put(Long.valueOf(1000000000000L), "T");
        suffixes.put(Long.valueOf(1000000000000000L), "P");
        suffixes.put(Long.valueOf(1000000000000000000L), "E");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_follow, container, false);
        this.prefs = new AppPrefs(getActivity().getApplicationContext());
        this.language = this.prefs.getString("LANGUAGE_DEFAULT");
        this.emptyImage = (ImageView) this.rootView.findViewById(R.id.jay_imageView_empty_follow);
        this.loginLayout = (RelativeLayout) this.rootView.findViewById(R.id.jay_relative_layout_follow_fragment);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.jay_swipe_refreshl_follow_fragment);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.jay_recycle_view_follow_fragment);
        this.loadMoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.jay_relative_layout_load_more);
        this.meLayout = (LinearLayout) this.rootView.findViewById(R.id.jay_linear_layout_follow_fragment_me);
        this.errorLayout = (LinearLayout) this.rootView.findViewById(R.id.jay_linear_layout_page_error);
        this.tryAgainButton = (Button) this.rootView.findViewById(R.id.button_try_again);
        this.loginButton = (Button) this.rootView.findViewById(R.id.jay_button_login_nav_follow_fragment);
        // Orientation 1 is vertical, and false means the layout is not reversed.
        this.layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        com.peekandpop.shalskar.peekandpop.PeekAndPop.Builder builder = new com.peekandpop.shalskar.peekandpop.PeekAndPop.Builder(getActivity());
        builder.recyclerView = this.swipeRefresh;
        builder.layoutId = R.layout.dialog_view;
        this.dialog = builder.build();
        this.followAdapter = new PostAdapter(this.items, null, getActivity(), this.dialog);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.followAdapter);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Both this listener and FollowEndlessScrollListener receive every scroll event.
        this.recyclerView.addOnScrollListener(new FollowScrollListener(this));
        AppPrefs prefs = new AppPrefs(getActivity().getApplicationContext());
        // A logged-in user's numeric id is taken from ID_USER for the getFollowing query, and
        // Integer.parseInt throws NumberFormatException if it is not a decimal integer; otherwise
        // userId stays null and the two layouts swap (0 visible, 8 gone).
        if (prefs.getString("LOGGED").toString().equals("TRUE")) {
            this.userId = Integer.parseInt(prefs.getString("ID_USER"));
            this.meLayout.setVisibility(8);
            this.loginLayout.setVisibility(0);
        } else {
            this.meLayout.setVisibility(0);
            this.loginLayout.setVisibility(8);
        }
        this.recyclerView.addOnScrollListener(new FollowEndlessScrollListener(this));
        this.swipeRefresh.setOnRefreshListener(new FollowRefreshListener(this));
        this.tryAgainButton.setOnClickListener(new FollowRetryClickListener(this));
        this.loginButton.setOnClickListener(new DeveloperLinkClickListener(this));
        // A hint that arrived before the view existed was skipped by the rootView check, so
        // replaying the current hint here starts the first load.
        setUserVisibleHint(getUserVisibleHint());
        return this.rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After a failed or empty first load, loaded is still false, so the next time the fragment
        // is shown it resets page, hasMore and items and tries again.
        if (isVisibleToUser && !this.loaded.booleanValue() && this.rootView != null) {
            this.page = Integer.valueOf(0);
            this.hasMore = true;
            this.items.clear();
            loadItems();
        }
    }

    public int setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        return visibleItemCount;
    }

    public int setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public int setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
        return firstVisibleItem;
    }

    public Boolean setLoaded(Boolean loaded) {
        this.loaded = loaded;
        return loaded;
    }

    public boolean setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        return hasMore;
    }

    public Integer setPage(Integer page) {
        this.page = page;
        return page;
    }

    /**
     * Hides the error view, shows the spinner and adds a Post with columns 0 at the end of items
     * before requesting the current page; when items was cleared first, as setUserVisibleHint and
     * FollowRefreshListener do, that post sits at position 0 ahead of the fetched posts.
     */
    public final void loadItems() {
        this.errorLayout.setVisibility(8);
        this.swipeRefresh.setRefreshing(true);
        Post empty = new Post();
        empty.columns = Integer.valueOf(0);
        this.items.add(empty);
        this.followAdapter.notifyDataSetChanged();
        // This request goes to FollowListCallback rather than FollowPageCallback, which lets an
        // error or empty result replace the whole list view.
        ApiClient.getClient().create(ApiService.class).getFollowing(this.page, this.language, this.userId).enqueue(new FollowListCallback(this));
    }
}
