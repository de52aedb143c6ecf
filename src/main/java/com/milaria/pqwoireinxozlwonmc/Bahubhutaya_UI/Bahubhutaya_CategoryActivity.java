package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.milaria.pqwoireinxozlwonmc.R;

import app.category.ui.FavoritesAdapter;
import app.dialog.core.view.ViewDialog;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;
import app.ui.listener.CategoryCallback;
import app.ui.listener.CategoryRefreshListener;
import app.ui.listener.CategoryScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one category (extras "id" and "title"), paged on scroll, with pull to refresh.
 */
public class Bahubhutaya_CategoryActivity extends AppCompatActivity {
    public List<Post> postList = new ArrayList<>();
    public FavoritesAdapter postAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout loadMoreLayout;
    public Integer categoryId;
    public String language;
    public int pageNumber = 0;
    public boolean loading = true;
    public int visibleItemCount, totalItemCount, firstVisibleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        categoryId = (Integer) getIntent().getSerializableExtra("id");
        language = new AppPrefs(getApplicationContext()).getString("LANGUAGE_DEFAULT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refreshl_category);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_category);
        loadMoreLayout = (RelativeLayout) findViewById(R.id.jay_relative_layout_load_more);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ViewDialog.DialogBuilder builder = new ViewDialog.DialogBuilder(this);
        builder.recyclerView = recyclerView;
        builder.layoutId = R.layout.dialog_view;
        postAdapter = new FavoritesAdapter(postList, null, this, builder.build());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(postAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CategoryScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new CategoryRefreshListener(this));
        loadPosts();
    }

    /**
     * The first page goes through the same append callback as the next ones, after the list was
     * cleared; the footer shows its progress.
     */
    public void loadPosts() {
        swipeRefreshLayout.setRefreshing(false);
        loadMore();
    }

    public void loadMore() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiService.class).getPostsByCategory(pageNumber, categoryId, language).enqueue(new CategoryCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static List<Post> getPostList(Bahubhutaya_CategoryActivity activity) {
        return activity.postList;
    }

    public static FavoritesAdapter getPostAdapter(Bahubhutaya_CategoryActivity activity) {
        return activity.postAdapter;
    }

    public static int getPageNumber(Bahubhutaya_CategoryActivity activity) {
        return activity.pageNumber;
    }

    public static void setPageNumber(Bahubhutaya_CategoryActivity activity, int pageNumber) {
        activity.pageNumber = pageNumber;
    }

    public static boolean isLoading(Bahubhutaya_CategoryActivity activity) {
        return activity.loading;
    }

    public static void setLoading(Bahubhutaya_CategoryActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static RelativeLayout getLoadMoreLayout(Bahubhutaya_CategoryActivity activity) {
        return activity.loadMoreLayout;
    }

    public static LinearLayoutManager getLayoutManager(Bahubhutaya_CategoryActivity activity) {
        return activity.layoutManager;
    }

    public static int getVisibleItemCount(Bahubhutaya_CategoryActivity activity) {
        return activity.visibleItemCount;
    }

    public static void setVisibleItemCount(Bahubhutaya_CategoryActivity activity, int count) {
        activity.visibleItemCount = count;
    }

    public static int getTotalItemCount(Bahubhutaya_CategoryActivity activity) {
        return activity.totalItemCount;
    }

    public static void setTotalItemCount(Bahubhutaya_CategoryActivity activity, int count) {
        activity.totalItemCount = count;
    }

    public static int getFirstVisibleItem(Bahubhutaya_CategoryActivity activity) {
        return activity.firstVisibleItem;
    }

    public static void setFirstVisibleItem(Bahubhutaya_CategoryActivity activity, int position) {
        activity.firstVisibleItem = position;
    }
}
