/*
 * Shows a vertical RecyclerView of posts, requested page by page with the "downloads" argument and
 * the stored language, below one header row. onCreateView finds the views, wires
 * PopularScrollListener, PopularRefreshListener and PopularRetryListener, and calls loadFirstPage,
 * whose reply goes to PopularLoadCallback, while the scroll listener fetches later pages through
 * PopularLoadMoreCallback. These classes reach page, hasMore, loaded, the scroll snapshot and the
 * views through the static getters and setters. The refresh and retry listeners reset page and
 * hasMore before reloading.
 */
package app.feed.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.category.ui.PostAdapter;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;
import com.milaria.pqwoireinxozlwonmc.R;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class PopularFragment extends Fragment {
    public View rootView;

    public Button retryButton;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout errorLayout;
    public LinearLayout loadingLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AppPrefs prefs;

    /**
     * Scroll snapshot that PopularScrollListener writes on each downward scroll and compares there
     * to decide when to fetch.
     */
    public int visibleItemCount, totalItemCount, firstVisiblePosition;

    /**
     * Starts as "0" and is replaced in onCreateView by the stored LANGUAGE_DEFAULT value, which
     * every page request sends.
     */
    public String language = "0";

    /**
     * loaded becomes true only after a non-empty first page and stops setUserVisibleHint from
     * reloading; hasMore is cleared by the scroll listener while a next page is in flight and set
     * again by a non-empty reply.
     */
    public boolean loaded = false, hasMore = true;
    /**
     * Next page index sent to getPosts: 0 at start and after refresh or retry, 1 after the first
     * non-empty page, 2 after the next.
     */
    public Integer page = 0;

    public PostAdapter adapter;
    /**
     * Rows for the adapter; PopularLoadCallback replaces them with a header row plus the first
     * page, and PopularLoadMoreCallback appends.
     */
    public List<Post> items = new ArrayList<>();

    public PeekAndPop dialog;
    public RelativeLayout loadMoreLayout;

    /**
     * These static getters, and the setters further down, give the listener and callback classes
     * direct access to the fields; each setter returns the value it stores.
     */
    public static Integer getPage(PopularFragment fragment) {
        return fragment.page;
    }

    public static boolean isHasMore(PopularFragment fragment) {
        return fragment.hasMore;
    }

    public static LinearLayout getLoadingLayout(PopularFragment fragment) {
        return fragment.loadingLayout;
    }

    public static LinearLayout getErrorLayout(PopularFragment fragment) {
        return fragment.errorLayout;
    }

    public static SwipeRefreshLayout getRefreshLayout(PopularFragment fragment) {
        return fragment.refreshLayout;
    }

    public static RelativeLayout getLoadMoreLayout(PopularFragment fragment) {
        return fragment.loadMoreLayout;
    }

    public static int getVisibleItemCount(PopularFragment fragment) {
        return fragment.visibleItemCount;
    }

    public static LinearLayoutManager getLayoutManager(PopularFragment fragment) {
        return fragment.layoutManager;
    }

    public static int getTotalItemCount(PopularFragment fragment) {
        return fragment.totalItemCount;
    }

    public static int getFirstVisiblePosition(PopularFragment fragment) {
        return fragment.firstVisiblePosition;
    }

    public static List<Post> getItems(PopularFragment fragment) {
        return fragment.items;
    }

    public static PostAdapter getAdapter(PopularFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(PopularFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the fragment take part in the options menu, although onCreateOptionsMenu adds
        // nothing.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_popular, container, false);

        prefs = new AppPrefs(getActivity().getApplicationContext());
        language = prefs.getString("LANGUAGE_DEFAULT");
        loadMoreLayout = (RelativeLayout) rootView.findViewById(R.id.jay_relative_layout_load_more);

        retryButton = (Button) rootView.findViewById(R.id.button_try_again);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.jay_linear_layout_page_error);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_load_popular_fragment);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_popular_fragment);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);

        // The refresh spinner moves from 0 to 300 pixels below the top, without scaling in.
        refreshLayout.setProgressViewOffset(false, 0, 300);

        PeekAndPop.Builder builder = new PeekAndPop.Builder(getActivity());
        builder.recyclerView = recyclerView;
        builder.layoutId = R.layout.dialog_view;

        dialog = builder.build();

        // Built with no sections list and an extra true argument, unlike the home feed's adapter.
        adapter = new PostAdapter(items, null, getActivity(), dialog, true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new PopularScrollListener(this));

        refreshLayout.setOnRefreshListener(
                new PopularRefreshListener(this));

        retryButton.setOnClickListener(
                new PopularRetryListener(this));

        // The first load starts as soon as the view exists, whether or not the fragment is visible
        // yet.
        loadFirstPage();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only while no non-empty first page has arrived and the view exists, because
        // before onCreateView the views that loadFirstPage touches are still null; an empty first
        // reply leaves loaded false, so the next time the fragment becomes visible another request
        // goes out.
        if (isVisibleToUser && !loaded && rootView != null) {
            loadFirstPage();
        }
    }

    public static Integer setPage(PopularFragment fragment, Integer page) {
        fragment.page = page;
        return page;
    }

    public static int setTotalItemCount(PopularFragment fragment, int totalItemCount) {
        fragment.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static int setFirstVisiblePosition(PopularFragment fragment, int firstVisiblePosition) {
        fragment.firstVisiblePosition = firstVisiblePosition;
        return firstVisiblePosition;
    }

    public static boolean setHasMore(PopularFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    public static boolean setLoaded(PopularFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
        return loaded;
    }

    public static int setVisibleItemCount(PopularFragment fragment, int visibleItemCount) {
        fragment.visibleItemCount = visibleItemCount;
        return visibleItemCount;
    }

    /**
     * Hides the list and error panel, shows the loading panel and spinner, then requests the
     * current page, which is 0 on first use and after refresh or retry.
     */
    public void loadFirstPage() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        refreshLayout.setRefreshing(true);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        // page is sent without being changed; PopularLoadCallback advances it only after a
        // non-empty reply.
        Call<List<Post>> call = service.getPosts(page, "downloads", language);

        call.enqueue(
                new PopularLoadCallback(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
