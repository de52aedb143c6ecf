/*
 * Lists downloaded posts whose files still exist on disk, with a banner ad, peek-and-pop previews
 * and pull-to-refresh. onCreate applies the locale, inflates the layout, binds the views, loads
 * the list, sets up the ad and then the refresh listener. Views must be bound first, because
 * loadDownloads uses the spinner, the adapter and both content views. loadDownloads reads the
 * stored posts and keeps those whose label path exists. It writes that pruned list back to storage
 * and then switches between the list and an empty image. The downloads list is shared with the
 * adapter and is refilled in place, never replaced.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.milaria.pqwoireinxozlwonmc.R;

import lib.app.ads.helper.AdConfig;
import lib.app.ads.helper.InterstitialHelper;
import app.category.ui.PostAdapter;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;
import app.main.core.storage.DownloadStorage;
import app.main.core.listener.DownloadsAdListener;
import app.main.core.listener.DownloadsRefreshListener;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Bahubhutaya_DownloadsActivity extends AppCompatActivity {

    /**
     * Refilled in place by loadDownloads. The same instance is given to the adapter and returned
     * by getDownloads.
     */
    public List<Post> downloads = new ArrayList<>();
    public ImageView emptyImageView;

    public PeekAndPop dialogManager;
    public LinearLayoutManager linearLayoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public PostAdapter downloadsAdapter;
    public String toolbarTitle;

    /**
     * Static, so it refers to the container of whichever instance last ran setupBannerAd.
     */
    public static RelativeLayout fbAdContainer;
    public static AdView facebookAdView;

    public com.google.android.gms.ads.AdView googleAdView;

    public static RelativeLayout topContainer;
    public RecyclerView recyclerView;

    public AppPrefs localeManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localeManager = new AppPrefs(getApplicationContext());
        localeManager.applyLocale("LANGUAGE_DEFAULT");

        setContentView(R.layout.activity_downloads);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbarTitle = getResources().getString(R.string.menu_downloads);
        getSupportActionBar().setTitle(toolbarTitle);
        // initViews comes first because loadDownloads dereferences every view and the adapter that
        // it assigns.
        initViews();
        loadDownloads();
        setupBannerAd();
        setupRefreshListener();
    }

    public void loadDownloads() {

        // The spinner is set and cleared within this synchronous method, on the calling thread.
        swipeRefreshLayout.setRefreshing(true);

        DownloadStorage downloadStorage = new DownloadStorage(getApplicationContext());
        List<Post> downloadedList = downloadStorage.loadDownloads();
        // A null from storage is treated as an empty list, which leads to the empty-image branch.
        if (downloadedList == null) {
            downloadedList = new ArrayList<>();
        }

        // Cleared in place rather than reassigned, so the adapter keeps seeing the current
        // contents.
        downloads.clear();

        // Keep only downloads whose file is still on disk.
        for (int i = 0; i < downloadedList.size(); i++) {
            // new File throws NullPointerException when label is null, so every stored entry
            // needs a path.
            File file = new File(downloadedList.get(i).label);

            if (file.exists()) {
                downloads.add(downloadedList.get(i));
            }
        }

        // Writes the filtered list back, so entries for deleted files are dropped from storage
        // too. For example, three stored posts with one file removed leave two, both on screen and
        // in storage.
        downloadStorage.saveDownloads(downloads);

        // When no downloads remain, the adapter is not notified. The recycler view is hidden and
        // the empty image is shown instead.
        if (downloads.size() != 0) {
            // Time to update.
            downloadsAdapter.notifyDataSetChanged();
            emptyImageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            emptyImageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setRefreshing(false);
    }

    public void setupBannerAd() {

        //google ad banner
        fbAdContainer = (RelativeLayout) findViewById(R.id.fbadViewContainer);

        // The banner is created in code and added to the layout's container, the same way as on
        // the categories screen.
        googleAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
        googleAdView.setAdUnitId(AdConfig.admobBanner);
        googleAdView.setAdSize(AdSize.SMART_BANNER);
        fbAdContainer.addView(googleAdView);

        // The listener is attached before loadAd, and an interstitial is preloaded afterwards.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        googleAdView.setAdListener(new DownloadsAdListener(this));
        googleAdView.loadAd(request);
        InterstitialHelper.preload(getApplicationContext());
    }

    public void setupRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new DownloadsRefreshListener(this));
    }

    public void initViews() {

        emptyImageView = (ImageView) findViewById(R.id.jay_imageView_empty_favorite);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refreshl_image_downloads);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_image_downloads);

        // A vertical, non-reversed, single-column list.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The builder's recyclerView and layoutId fields are set directly before build. The
        // resulting manager, which uses dialog_view as its preview layout, is passed to the
        // adapter.
        PeekAndPop.Builder builder = new PeekAndPop.Builder(this);

        builder.recyclerView = recyclerView;
        builder.layoutId = R.layout.dialog_view;
        dialogManager = builder.build();

        // The adapter receives the same downloads instance that loadDownloads refills.
        downloadsAdapter = new PostAdapter(downloads, null, this, dialogManager, false, true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(downloadsAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button mirrors the back key with the same transition, and returns
            // true to consume the press.
            super.onBackPressed();
            overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static List<Post> getDownloads(Bahubhutaya_DownloadsActivity activity) {
        return activity.downloads;
    }

    /**
     * Returns page unchanged; the activity is not read or modified.
     */
    public static Integer setPage(Bahubhutaya_DownloadsActivity activity, Integer page) {
        return page;
    }

    /**
     * Returns loading unchanged; the activity is not read or modified.
     */
    public static boolean setLoading(Bahubhutaya_DownloadsActivity activity, boolean loading) {
        return loading;
    }
}
