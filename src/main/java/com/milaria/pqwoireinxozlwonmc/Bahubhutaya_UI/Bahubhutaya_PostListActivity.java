/*
 * Base activity for the category and search screens. Subclasses call initList with their layout
 * and title before touching any view, because it inflates the layout, reads the default language,
 * sets up the action bar and creates the RecyclerView, adapter and layout manager. Paging state
 * (pageNumber, loading, item counts) lives in public fields that the static getters and setters
 * read and write. Up behaves like Back, with the back animation.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.milaria.pqwoireinxozlwonmc.R;

import app.category.ui.PostAdapter;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * What the category and search screens share: the post list with its footer, the paging state
 * their scroll and refresh listeners keep through the static accessors, and the Up arrow.
 */
public class Bahubhutaya_PostListActivity extends AppCompatActivity {
    /**
     * Handed to PostAdapter in initList; subclass callbacks fill it through getPostList.
     */
    public List<Post> postList = new ArrayList<>();
    public PostAdapter postAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout loadMoreLayout;
    public String language;
    /**
     * Starts at 0 and is sent as the page of every search or category request.
     */
    public int pageNumber = 0;
    /**
     * Starts true; only the static setters change it.
     */
    public boolean loading = true;
    /**
     * Written by the scroll listeners through the setters; nothing in this class reads them.
     */
    public int visibleItemCount, totalItemCount, firstVisibleItem;

    public void initList(int layoutId, String title) {
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(layoutId);
        // The language is read once per screen, so a change made later only affects screens opened
        // afterwards.
        language = new AppPrefs(getApplicationContext()).getString("LANGUAGE_DEFAULT");
        // The theme must provide an action bar; otherwise getSupportActionBar returns null and
        // this throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refreshl_posts);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_posts);
        loadMoreLayout = (RelativeLayout) findViewById(R.id.jay_relative_layout_load_more);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        PeekAndPop.Builder builder = new PeekAndPop.Builder(this);
        builder.recyclerView = recyclerView;
        builder.layoutId = R.layout.dialog_view;
        // The PeekAndPop builder gets the RecyclerView and preview layout before build, so the
        // preview is tied to this list; the adapter gets null as its second argument.
        postAdapter = new PostAdapter(postList, null, this, builder.build());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(postAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is handled as Back, so it returns to the previous screen instead of starting a
            // parent activity.
            super.onBackPressed();
            overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static List<Post> getPostList(Bahubhutaya_PostListActivity activity) {
        return activity.postList;
    }

    public static int getPageNumber(Bahubhutaya_PostListActivity activity) {
        return activity.pageNumber;
    }

    public static void setPageNumber(Bahubhutaya_PostListActivity activity, int pageNumber) {
        activity.pageNumber = pageNumber;
    }

    public static boolean isLoading(Bahubhutaya_PostListActivity activity) {
        return activity.loading;
    }

    public static void setLoading(Bahubhutaya_PostListActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static RelativeLayout getLoadMoreLayout(Bahubhutaya_PostListActivity activity) {
        return activity.loadMoreLayout;
    }

    public static LinearLayoutManager getLayoutManager(Bahubhutaya_PostListActivity activity) {
        return activity.layoutManager;
    }

    public static int getVisibleItemCount(Bahubhutaya_PostListActivity activity) {
        return activity.visibleItemCount;
    }

    public static void setVisibleItemCount(Bahubhutaya_PostListActivity activity, int count) {
        activity.visibleItemCount = count;
    }

    public static int getTotalItemCount(Bahubhutaya_PostListActivity activity) {
        return activity.totalItemCount;
    }

    public static void setTotalItemCount(Bahubhutaya_PostListActivity activity, int count) {
        activity.totalItemCount = count;
    }

    public static int getFirstVisibleItem(Bahubhutaya_PostListActivity activity) {
        return activity.firstVisibleItem;
    }

    public static void setFirstVisibleItem(Bahubhutaya_PostListActivity activity, int position) {
        activity.firstVisibleItem = position;
    }
}
