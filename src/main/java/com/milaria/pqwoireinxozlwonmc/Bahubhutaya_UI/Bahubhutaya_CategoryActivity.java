/*
 * Screen listing one category's posts, built on the shared post-list base. onCreate reads the
 * category id, calls initList and only then attaches CategoryScrollListener and
 * CategoryRefreshListener, because initList creates the views they attach to. Every page, the
 * first included, is fetched by loadMore with the current pageNumber, and CategoryCallback handles
 * each reply.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import app.category.ui.PostAdapter;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.ui.listener.CategoryCallback;
import app.ui.listener.CategoryRefreshListener;
import app.ui.listener.CategoryScrollListener;

/**
 * The posts of one category (extras "id" and "title"), paged on scroll, with pull to refresh.
 */
public class Bahubhutaya_CategoryActivity extends Bahubhutaya_PostListActivity {
    public Integer categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the "id" extra is absent, categoryId stays null and is sent to the request as is.
        categoryId = (Integer) getIntent().getSerializableExtra("id");
        initList(R.layout.activity_category, getIntent().getStringExtra("title"));
        recyclerView.addOnScrollListener(new CategoryScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new CategoryRefreshListener(this));
        loadPosts();
    }

    /**
     * The first page goes through the same append callback as the next ones, after the list was
     * cleared; the footer shows its progress.
     */
    public void loadPosts() {
        // The pull-to-refresh spinner is turned off here; only the footer shows progress during
        // the load.
        swipeRefreshLayout.setRefreshing(false);
        loadMore();
    }

    public void loadMore() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiService.class).getPostsByCategory(pageNumber, categoryId, language).enqueue(new CategoryCallback(this));
    }

    /**
     * Static accessor so code outside the activity can reach the adapter after new posts arrive.
     */
    public static PostAdapter getPostAdapter(Bahubhutaya_CategoryActivity activity) {
        return activity.postAdapter;
    }
}
