/*
 * Shows categories fetched from a remote API in a two-column grid, with a banner ad and
 * pull-to-refresh. onCreate applies the default locale setting, inflates the layout, sets up the
 * ad, binds the views, starts the first load and then attaches the refresh listener. The network
 * result and the ad events go to callback and listener objects that are built with this activity.
 * The static accessors at the end return its fields to any caller that holds the activity. The
 * categories list is created once, handed to the adapter, and never reassigned in this class.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.milaria.pqwoireinxozlwonmc.R;

import lib.app.ads.helper.InterstitialHelper;
import lib.app.ads.helper.AdConfig;
import app.category.ui.CategoryAdapter;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.ImageItem;
import app.main.core.storage.AppPrefs;
import app.ui.listener.AllCategoryAdListener;
import app.ui.listener.AllCategoryRefreshListener;
import app.ui.listener.AllCategoryCallback;

import java.util.ArrayList;
import java.util.List;

public class Bahubhutaya_AllCategoryActivity extends AppCompatActivity {
    /**
     * Built from the application context; here it is used only in onCreate, before setContentView,
     * to apply the locale.
     */
    public AppPrefs localeManager;

    public LinearLayout loadAllCategoryLayout;
    public LinearLayout errorLayout;

    public GridLayoutManager gridLayoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so it refers to the container of whichever instance of this activity last ran
     * setupBannerAd.
     */
    public static RelativeLayout fbAdContainer;

    public static AdView facebookAdView;
    public com.google.android.gms.ads.AdView googleAdView;
    public static RelativeLayout topContainer;

    public CategoryAdapter categoryAdapter;
    public RecyclerView recyclerView;
    public List<ImageItem> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localeManager = new AppPrefs(getApplicationContext());
        localeManager.applyLocale("LANGUAGE_DEFAULT");
        setContentView(R.layout.activity_all_category);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(getResources().getString(R.string.all_categories_status));

        setupBannerAd();
        // initViews must run before loadCategories and setupRefreshListener, because both
        // dereference swipeRefreshLayout, which is assigned there.
        initViews();
        loadCategories();
        setupRefreshListener();
    }

    public void loadCategories() {
        // The spinner is shown before the request goes out; nothing in this method hides it again.
        swipeRefreshLayout.setRefreshing(true);

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        // The call is enqueued rather than run inline, so this method returns at once and the
        // outcome reaches AllCategoryCallback, which holds this activity.
        apiService.getCategories().enqueue(new AllCategoryCallback(this));
    }


    public void initViews() {

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refreshl_all_category);
        errorLayout = (LinearLayout) findViewById(R.id.jay_linear_layout_page_error);
        loadAllCategoryLayout = (LinearLayout) findViewById(R.id.linear_layout_load_all_category);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_all_category);


        // Two spans per row, so 5 categories lay out as rows of 2, 2 and 1.
        gridLayoutManager = new GridLayoutManager(this, 2);
        // The adapter gets the same list instance that getCategories returns.
        categoryAdapter = new CategoryAdapter(categories, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setupBannerAd() {
        //google ad banner
        fbAdContainer = (RelativeLayout) findViewById(R.id.fbadViewContainer);
        // The banner is built in code with the application context and then added to the layout's
        // container, so the XML only has to provide that container.
        googleAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
        googleAdView.setAdUnitId(AdConfig.admobBanner);
        googleAdView.setAdSize(AdSize.SMART_BANNER);
        fbAdContainer.addView(googleAdView);

        // The request carries a single test device id. The listener is set before loadAd, so it is
        // in place for the load's events.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        googleAdView.setAdListener(new AllCategoryAdListener(this));
        googleAdView.loadAd(request);
        // An interstitial is preloaded as well; this is separate from the banner.
        InterstitialHelper.preload(getApplicationContext());
    }

    public void setupRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new AllCategoryRefreshListener(this));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button takes the same path as the back key, calling super directly
            // and using the same exit transition. It returns true to mark the press as handled.
            super.onBackPressed();
            overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static List<ImageItem> getCategories(Bahubhutaya_AllCategoryActivity activity) {
        return activity.categories;
    }

    public static CategoryAdapter getCategoryAdapter(Bahubhutaya_AllCategoryActivity activity) {
        return activity.categoryAdapter;
    }

    public static RecyclerView getRecyclerView(Bahubhutaya_AllCategoryActivity activity) {
        return activity.recyclerView;
    }

    public static LinearLayout getLoadAllCategoryLayout(Bahubhutaya_AllCategoryActivity activity) {
        return activity.loadAllCategoryLayout;
    }

    public static LinearLayout getErrorLayout(Bahubhutaya_AllCategoryActivity activity) {
        return activity.errorLayout;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(Bahubhutaya_AllCategoryActivity activity) {
        return activity.swipeRefreshLayout;
    }

    /**
     * Returns page unchanged; the activity is not read or modified.
     */
    public static Integer setPage(Bahubhutaya_AllCategoryActivity activity, Integer page) {
        return page;
    }

    /**
     * Returns loading unchanged; the activity is not read or modified.
     */
    public static boolean setLoading(Bahubhutaya_AllCategoryActivity activity, boolean loading) {
        return loading;
    }

}
