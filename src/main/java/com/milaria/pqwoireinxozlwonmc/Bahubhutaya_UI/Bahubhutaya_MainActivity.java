/*
 * Main activity of the feed. onCreate wires a four-page ViewPager to the bottom bar through
 * PageChangeListener and NavTabSelectListener, and hooks the search box's search and menu
 * listeners. It then starts three independent requests: the AdMob banner, the update check over
 * AsyncHttpClient and the Retrofit language list. Once the search menu exists, the flag of the
 * chosen language is loaded into the language menu item. Back either leaves at once or shows the
 * rate dialog first, depending on a stored flag.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuItemImpl;
import android.widget.RelativeLayout;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.feed.ui.FavoritesFragment;
import app.feed.ui.FollowFragment;
import app.feed.ui.HomeFragment;
import app.feed.ui.PopularFragment;
import app.main.core.model.LanguageItem;
import app.main.core.storage.AppPrefs;
import app.main.core.storage.LanguageListTypeToken;
import app.main.core.storage.PrefsStorage;
import app.ui.listener.BannerAdListener;
import app.ui.listener.CenterToastListener;
import app.ui.listener.UpdateCheckHandler;
import app.ui.listener.ExitRateDismissListener;
import app.ui.listener.ExitRateListener;
import app.ui.listener.IconTarget;
import app.ui.listener.MainLanguagesCallback;
import app.ui.listener.MenuItemListener;
import app.ui.listener.NavTabSelectListener;
import app.ui.listener.PageChangeListener;
import app.ui.listener.RateAppClickListener;
import app.ui.listener.RateNowListener;
import app.ui.listener.SearchListener;
import lib.app.ads.helper.AdConfig;

/**
 * Main screen of the status feed: Home, Popular, Follow and Favorites in a pager kept in step with
 * the bottom bar, the search box with its menu, the banner, the update check and the rate dialog.
 */
public class Bahubhutaya_MainActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of the activity and reassigned by each
     * setupBannerAd call.
     */
    public static RelativeLayout fbAdContainer;
    public static AdView fbAdView;
    public com.google.android.gms.ads.AdView googleAdView;

    public ViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    public FloatingSearchView searchView;
    /**
     * Picasso keeps only a weak reference to a Target, so the field keeps the icon target alive
     * until the flag loads.
     */
    public IconTarget iconTarget;
    public AppPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new AppPrefs(getApplicationContext());

        viewPager = (ViewPager) findViewById(R.id.view_pager_main);
        // With four pages, a limit of 3 on each side keeps every tab's fragment alive, so
        // switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation_main);
        bottomNavigation.setOnNavigationItemSelectedListener(new NavTabSelectListener(this));
        findViewById(R.id.image_view_center_main).setOnClickListener(new CenterToastListener(this));

        searchView = (FloatingSearchView) findViewById(R.id.floating_search_view);
        searchView.setOnSearchListener(new SearchListener(this));
        searchView.setOnMenuItemClickListener(new MenuItemListener(this));
        // the search box builds its menu on its first layout
        searchView.post(this::loadLanguageIcon);

        setupBannerAd();
        // Retrofit base URLs end with a slash, so appending "update" gives a path under the same
        // API root.
        new AsyncHttpClient().get(ApiClient.getClient().baseUrl() + "update", new UpdateCheckHandler(this));
        ApiClient.getClient().create(ApiService.class).getLanguages().enqueue(new MainLanguagesCallback(this));
    }

    /** The flag of the first language saved on the language screen becomes the language item's icon. */
    public void loadLanguageIcon() {
        // The storage's prefs field is replaced with the "MY_LANG" file before it is read, so the
        // list comes from there.
        PrefsStorage storage = new PrefsStorage(this);
        storage.prefs = getSharedPreferences("MY_LANG", MODE_PRIVATE);
        // With nothing saved, the default "[]" parses to an empty list, and the menu icon is left
        // unchanged.
        List<LanguageItem> languages = new Gson().fromJson(storage.prefs.getString("LANG_LIST", "[]"), new LanguageListTypeToken(storage).getType());
        // Only the action_language item is changed; the first language marked selected wins and
        // return stops the search. For example, with [A unselected, B selected, C selected], B's
        // image becomes the icon.
        for (MenuItemImpl item : searchView.getCurrentMenuItems()) {
            if (item.getItemId() != R.id.action_language) continue;
            for (LanguageItem language : languages) {
                if (language.selected) {
                    iconTarget = new IconTarget(this, item);
                    Picasso.with(this).load(language.image).into(iconTarget);
                    return;
                }
            }
        }
    }

    public void setupBannerAd() {
        fbAdContainer = (RelativeLayout) findViewById(R.id.fbadViewContainer);
        // The AdMob view is created in code and added to the container before loading.
        googleAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
        googleAdView.setAdUnitId(AdConfig.admobBanner);
        googleAdView.setAdSize(AdSize.SMART_BANNER);
        fbAdContainer.addView(googleAdView);
        // The listener is set before loadAd, so load results reach BannerAdListener.
        googleAdView.setAdListener(new BannerAdListener(this));
        googleAdView.loadAd(new AdRequest.Builder().build());
    }

    /** Until the user chose "Rate now", Back asks for a rating before leaving. */
    @Override
    public void onBackPressed() {
        // Only the exact stored string "TRUE" skips the dialog and lets Back close the screen
        // normally.
        if (prefs.getString("NOT_RATE_APP").equals("TRUE")) {
            super.onBackPressed();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.rate_title)
                .setView(R.layout.bahubhutaya_dialog_rate)
                .setPositiveButton(R.string.rate_now, new RateNowListener(this, prefs))
                .setNegativeButton(R.string.rate_exit, new ExitRateListener(this, prefs))
                .create();
        // The dismiss listener runs however the dialog closes, including after either button.
        dialog.setOnDismissListener(new ExitRateDismissListener(this, prefs));
        dialog.show();
        // The dialog inflates its custom view only on show, so this lookup must come after
        // dialog.show() or it finds nothing.
        dialog.findViewById(R.id.button_rate_app).setOnClickListener(new RateAppClickListener(this));
    }

    public static ViewPager getViewPager(Bahubhutaya_MainActivity activity) {
        return activity.viewPager;
    }

    public static BottomNavigationView getBottomNavigation(Bahubhutaya_MainActivity activity) {
        return activity.bottomNavigation;
    }

    /**
     * Builds each tab's fragment when the pager first needs that position; the order of the
     * positions must match the bottom bar's items for the two listeners to keep them in step.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new PopularFragment();
                case 2:
                    return new FollowFragment();
                case 3:
                    return new FavoritesFragment();
                default:
                    // Position 0 and any position not listed above give the Home tab.
                    return new HomeFragment();
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs the switch above can return.
            return 4;
        }
    }
}
