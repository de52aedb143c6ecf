package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.milaria.pqwoireinxozlwonmc.R;

import app.category.ui.FavoritesAdapter;
import app.dialog.core.view.ViewDialog;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;
import app.ui.listener.SearchAdListener;
import app.ui.listener.SearchAppendCallback;
import app.ui.listener.SearchLoadCallback;
import app.ui.listener.SearchRefreshListener;
import app.ui.listener.SearchScrollListener;
import lib.app.ads.helper.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts matching the "query" extra, paged on scroll, with pull to refresh.
 */
public class Bahubhutaya_SearchActivity extends AppCompatActivity {
    public static RelativeLayout topContainer;
    public static AdView facebookAdView;

    public List<Post> postList = new ArrayList<>();
    public FavoritesAdapter searchAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout loadMoreLayout;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public String query;
    public String language;
    public int pageNumber = 0;
    public boolean loading = true;
    public int visibleItemCount, totalItemCount, firstVisibleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        query = getIntent().getStringExtra("query");
        language = new AppPrefs(getApplicationContext()).getString("LANGUAGE_DEFAULT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(query);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refreshl_search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_search);
        loadMoreLayout = (RelativeLayout) findViewById(R.id.jay_relative_layout_load_more);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_layout_load_search);
        errorLayout = (LinearLayout) findViewById(R.id.jay_linear_layout_page_error);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ViewDialog.DialogBuilder builder = new ViewDialog.DialogBuilder(this);
        builder.recyclerView = recyclerView;
        builder.layoutId = R.layout.dialog_view;
        searchAdapter = new FavoritesAdapter(postList, null, this, builder.build());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new SearchScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        com.google.android.gms.ads.AdView googleAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
        googleAdView.setAdUnitId(AdConfig.admobBanner);
        googleAdView.setAdSize(AdSize.SMART_BANNER);
        ((RelativeLayout) findViewById(R.id.fbadViewContainer)).addView(googleAdView);
        googleAdView.setAdListener(new SearchAdListener(this));
        googleAdView.loadAd(new AdRequest.Builder().build());

        loadSearchResults();
    }

    public void loadSearchResults() {
        swipeRefreshLayout.setRefreshing(true);
        ApiClient.getClient().create(ApiService.class).searchPosts(pageNumber, query, language).enqueue(new SearchLoadCallback(this));
    }

    public void loadMore() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiService.class).searchPosts(pageNumber, query, language).enqueue(new SearchAppendCallback(this));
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

    public static List<Post> getPostList(Bahubhutaya_SearchActivity activity) {
        return activity.postList;
    }

    public static FavoritesAdapter getSearchAdapter(Bahubhutaya_SearchActivity activity) {
        return activity.searchAdapter;
    }

    public static int getPageNumber(Bahubhutaya_SearchActivity activity) {
        return activity.pageNumber;
    }

    public static void setPageNumber(Bahubhutaya_SearchActivity activity, int pageNumber) {
        activity.pageNumber = pageNumber;
    }

    public static boolean isLoading(Bahubhutaya_SearchActivity activity) {
        return activity.loading;
    }

    public static void setLoading(Bahubhutaya_SearchActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static RelativeLayout getLoadMoreLayout(Bahubhutaya_SearchActivity activity) {
        return activity.loadMoreLayout;
    }

    public static LinearLayout getLoadingLayout(Bahubhutaya_SearchActivity activity) {
        return activity.loadingLayout;
    }

    public static LinearLayout getErrorLayout(Bahubhutaya_SearchActivity activity) {
        return activity.errorLayout;
    }

    public static RecyclerView getRecyclerView(Bahubhutaya_SearchActivity activity) {
        return activity.recyclerView;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(Bahubhutaya_SearchActivity activity) {
        return activity.swipeRefreshLayout;
    }

    public static LinearLayoutManager getLayoutManager(Bahubhutaya_SearchActivity activity) {
        return activity.layoutManager;
    }

    public static int getVisibleItemCount(Bahubhutaya_SearchActivity activity) {
        return activity.visibleItemCount;
    }

    public static void setVisibleItemCount(Bahubhutaya_SearchActivity activity, int count) {
        activity.visibleItemCount = count;
    }

    public static int getTotalItemCount(Bahubhutaya_SearchActivity activity) {
        return activity.totalItemCount;
    }

    public static void setTotalItemCount(Bahubhutaya_SearchActivity activity, int count) {
        activity.totalItemCount = count;
    }

    public static int getFirstVisibleItem(Bahubhutaya_SearchActivity activity) {
        return activity.firstVisibleItem;
    }

    public static void setFirstVisibleItem(Bahubhutaya_SearchActivity activity, int position) {
        activity.firstVisibleItem = position;
    }
}
