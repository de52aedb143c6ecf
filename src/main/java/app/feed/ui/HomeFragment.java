/*
 * Shows the home feed as a vertical RecyclerView of posts, built from the items and sections lists
 * that PostAdapter is given. onCreateView finds the views, wires a scroll, a swipe-refresh and a
 * retry listener, then calls loadFirstPage, which first requests the category list and hands the
 * reply to HomeSectionsCallback. The paging fields, the scroll snapshot and the view references
 * are public and also reached through static getters and setters, which is how the listener and
 * callback classes in this package change this fragment. HomeLoadCallback replaces the items with
 * two header rows plus a page of posts, and HomeLoadMoreCallback appends further pages.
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
import app.main.core.model.ImageItem;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;
import com.milaria.pqwoireinxozlwonmc.R;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    public View rootView;
    public AppPrefs prefs;
    public Button retryButton;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout errorLayout;
    public LinearLayout loadingLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PostAdapter adapter;
    /**
     * Rows for the adapter; HomeLoadCallback clears and refills it, HomeLoadMoreCallback appends
     * to it, and each then calls notifyDataSetChanged.
     */
    public List<Post> items = new ArrayList<>();
    /**
     * Category images handed to the adapter along with the posts; nothing in this class fills it.
     */
    public List<ImageItem> sections = new ArrayList<>();
    /**
     * Starts as "0" and is overwritten in onCreateView with the stored LANGUAGE_DEFAULT
     * preference.
     */
    public String language = "0";
    public PeekAndPop dialog;
    public RelativeLayout loadMoreLayout;
    /**
     * Last scroll measurements, stored and read back through the static setters and getters.
     */
    public int visibleItemCount, totalItemCount, firstVisiblePosition;
    /**
     * Paging flag; HomeLoadMoreCallback sets it back to true after a non-empty page, and an empty
     * or failed reply leaves it unchanged.
     */
    public boolean hasMore = true;
    /**
     * Next page to request, starting at 0; a callback adds 1 after each non-empty reply, so after
     * the first page and one more it is 2.
     */
    public Integer page = 0;

    /**
     * These static getters, and the setters further down, read or write the fields with no checks;
     * each setter returns the value it stores so it can be used as an expression.
     */
    public static Integer getPage(HomeFragment fragment) {
        return fragment.page;
    }

    public static boolean isHasMore(HomeFragment fragment) {
        return fragment.hasMore;
    }

    public static LinearLayout getLoadingLayout(HomeFragment fragment) {
        return fragment.loadingLayout;
    }

    public static LinearLayout getErrorLayout(HomeFragment fragment) {
        return fragment.errorLayout;
    }

    public static List<Post> getItems(HomeFragment fragment) {
        return fragment.items;
    }

    public static RelativeLayout getLoadMoreLayout(HomeFragment fragment) {
        return fragment.loadMoreLayout;
    }

    public static int getVisibleItemCount(HomeFragment fragment) {
        return fragment.visibleItemCount;
    }

    public static LinearLayoutManager getLayoutManager(HomeFragment fragment) {
        return fragment.layoutManager;
    }

    public static int getTotalItemCount(HomeFragment fragment) {
        return fragment.totalItemCount;
    }

    public static int getFirstVisiblePosition(HomeFragment fragment) {
        return fragment.firstVisiblePosition;
    }

    public static SwipeRefreshLayout getRefreshLayout(HomeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<ImageItem> getSections(HomeFragment fragment) {
        return fragment.sections;
    }

    public static PostAdapter getAdapter(HomeFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(HomeFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the fragment take part in the options menu, although onCreateOptionsMenu adds no
        // items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        prefs = new AppPrefs(getActivity().getApplicationContext());
        language = prefs.getString("LANGUAGE_DEFAULT");
        loadMoreLayout = (RelativeLayout) rootView.findViewById(R.id.jay_relative_layout_load_more);

        retryButton = (Button) rootView.findViewById(R.id.button_try_again);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.jay_swipe_refreshl_status_fragment);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.jay_linear_layout_page_error);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.jay_linear_layout_load_status_fragment);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.jay_recycler_view_status_fragment);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);

        // The refresh spinner moves from 0 to 300 pixels below the top, without scaling in.
        refreshLayout.setProgressViewOffset(false, 0, 300);

        // PeekAndPop is bound to the recycler view with dialog_view as its layout, and the built
        // dialog is passed to the adapter.
        PeekAndPop.Builder builder = new PeekAndPop.Builder(getActivity());
        builder.recyclerView = recyclerView;
        builder.layoutId = R.layout.dialog_view;

        dialog = builder.build();

        adapter = new PostAdapter(items, sections, getActivity(), dialog);

        // Declares that adapter changes do not alter the RecyclerView's own size, so it need not
        // remeasure itself on each notify.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new HomeScrollListener(this));

        refreshLayout.setOnRefreshListener(
                new HomeRefreshListener(this));

        retryButton.setOnClickListener(
                new HomeRetryClickListener(this));

        // Runs on every view creation, so recreating the view sends a new request while page keeps
        // its current value.
        loadFirstPage();

        return rootView;
    }

    /**
     * Only defers to the superclass; loading starts from onCreateView, not from visibility
     * changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public static Integer setPage(HomeFragment fragment, Integer page) {
        fragment.page = page;
        return page;
    }

    public static int setTotalItemCount(HomeFragment fragment, int totalItemCount) {
        fragment.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static int setFirstVisiblePosition(HomeFragment fragment, int firstVisiblePosition) {
        fragment.firstVisiblePosition = firstVisiblePosition;
        return firstVisiblePosition;
    }

    public static boolean setHasMore(HomeFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    public static int setVisibleItemCount(HomeFragment fragment, int visibleItemCount) {
        fragment.visibleItemCount = visibleItemCount;
        return visibleItemCount;
    }

    /**
     * Shows the loading panel in place of the list and error panel and starts the spinner, so
     * progress stays visible until a callback switches the views; page and hasMore are not reset
     * here.
     */
    public void loadFirstPage() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        refreshLayout.setRefreshing(true);

        // A service is created from ApiClient's client on each call, and enqueue runs the request
        // asynchronously, delivering the reply to HomeSectionsCallback.
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<List<ImageItem>> call = service.getCategories();

        call.enqueue(
                new HomeSectionsCallback(this));
    }

    // Returns the given value without storing it anywhere.
    public static boolean passThrough(HomeFragment fragment, boolean value) {
        return value;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    /**
     * Returning false means the selected item is not consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
