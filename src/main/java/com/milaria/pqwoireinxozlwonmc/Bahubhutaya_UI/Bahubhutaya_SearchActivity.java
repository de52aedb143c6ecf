/*
 * Search results screen on the shared post-list base. The first page is loaded with the pull
 * spinner showing and handled by SearchLoadCallback, while later pages show the footer and go to
 * SearchAppendCallback. Both send pageNumber, query and language to searchPosts. An AdMob banner
 * is created in code and given SearchAdListener.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.milaria.pqwoireinxozlwonmc.R;

import app.category.ui.PostAdapter;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.ui.listener.SearchAdListener;
import app.ui.listener.SearchAppendCallback;
import app.ui.listener.SearchLoadCallback;
import app.ui.listener.SearchRefreshListener;
import app.ui.listener.SearchScrollListener;
import lib.app.ads.helper.AdConfig;

/**
 * The posts matching the "query" extra, paged on scroll, with pull to refresh.
 */
public class Bahubhutaya_SearchActivity extends Bahubhutaya_PostListActivity {
    /**
     * Static, so shared by every search screen; nothing in this class assigns either field.
     */
    public static RelativeLayout topContainer;
    public static AdView facebookAdView;

    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public String query;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "query" extra gives null, which becomes the title and the search text.
        query = getIntent().getStringExtra("query");
        // initList must run first: it inflates activity_search, so the lookups and listeners below
        // find their views.
        initList(R.layout.activity_search, query);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_layout_load_search);
        errorLayout = (LinearLayout) findViewById(R.id.jay_linear_layout_page_error);
        recyclerView.addOnScrollListener(new SearchScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        com.google.android.gms.ads.AdView googleAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
        googleAdView.setAdUnitId(AdConfig.admobBanner);
        googleAdView.setAdSize(AdSize.SMART_BANNER);
        ((RelativeLayout) findViewById(R.id.fbadViewContainer)).addView(googleAdView);
        googleAdView.setAdListener(new SearchAdListener(this));
        // The listener is set before loadAd so the first load result reaches SearchAdListener.
        googleAdView.loadAd(new AdRequest.Builder().build());

        loadSearchResults();
    }

    public void loadSearchResults() {
        // Unlike the category screen, the first load shows the pull spinner.
        swipeRefreshLayout.setRefreshing(true);
        ApiClient.getClient().create(ApiService.class).searchPosts(pageNumber, query, language).enqueue(new SearchLoadCallback(this));
    }

    public void loadMore() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        // Same request as the first load, sent with whatever pageNumber is current.
        ApiClient.getClient().create(ApiService.class).searchPosts(pageNumber, query, language).enqueue(new SearchAppendCallback(this));
    }

    /**
     * Static getters for the reply callbacks, which switch between the list, loading and error
     * views.
     */
    public static PostAdapter getSearchAdapter(Bahubhutaya_SearchActivity activity) {
        return activity.postAdapter;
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
}
