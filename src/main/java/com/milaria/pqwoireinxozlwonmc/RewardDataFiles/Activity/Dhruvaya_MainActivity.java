/*
 * Hosts the reward section: onCreate sets up the toolbar, drawer and bottom navigation, asks for
 * storage permission, and requests ApiConfig.settingsUrl, whose handler gets this activity. Drawer
 * choices swap fragments into framelayout_main with a tag, while bottom taps go through
 * BottomNavListener; resetMenuState and checkBottomNavItems keep the check marks of the two menus
 * exclusive. The static accessors let listener and handler classes read the views and set
 * appConfig, uploadListener and paymentWithdraw. A back press closes the drawer, pops the back
 * stack after sending refresh events, or needs a second press to exit.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;

import app.account.ui.AppConfigResponseHandler;
import app.account.ui.BottomNavListener;
import app.account.ui.ClearFlagRunnable;
import app.account.ui.MenuItemListener;
import app.account.ui.SearchQueryListener;
import app.callback.MessageCallback;
import app.reward.ui.CategoryGridFragment;
import app.reward.ui.DownloadsFragment;
import app.reward.ui.MyUploadFragment;
import app.reward.ui.ReferenceCodeFragment;
import app.reward.ui.SettingsFragment;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.MessageEvent;
import app.service.PausePlayerEvent;
import app.service.SliderRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Home of the rewards part: toolbar with search, drawer, bottom navigation and the fragment
 * container. The settings reply (AppConfigResponseHandler) fills the first screen.
 */
public class Dhruvaya_MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so every instance shares the toolbar of the most recently created one;
     * setScreenTitle writes to it.
     */
    public static Toolbar toolbar;

    /**
     * Set by the first back press at the root; while it is true, the next press exits.
     */
    public boolean backPressedOnce = false;
    /**
     * A string flag that is "false" unless the launching intent carries payment_withdraw; it is
     * read and changed through the static accessors.
     */
    public String paymentWithdraw = "false";
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BottomNavigationView bottomNav;
    public TextView appNameView;
    public MessageCallback uploadListener;
    /**
     * Stays null until setAppConfig is called; the drawer's upload item checks it before use.
     */
    public AppConfig appConfig;
    /**
     * Null until onCreateOptionsMenu runs, which is why closeSearchView checks it.
     */
    public MenuItem searchItem;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_main);
        AppConfig.setupWindow(getWindow(), this);

        if (getIntent().hasExtra("payment_withdraw")) {
            paymentWithdraw = getIntent().getStringExtra("payment_withdraw");
        }

        // Each onCreate replaces the static toolbar, so a recreated activity takes it over.
        toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.home));
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout_main);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.core_drawer_open, R.string.core_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer indicator match the drawer's current open or closed
        // state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view_main);
        navigationView.setNavigationItemSelectedListener(this);
        // The first drawer item starts checked, to match the home title set above.
        navigationView.getMenu().getItem(0).setChecked(true);
        appNameView = navigationView.getHeaderView(0).findViewById(R.id.textView_app_name_nav);

        bottomNav = findViewById(R.id.bottom_navigation_main);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        // A granted permission is recorded in the shared AppConfig.storagePermitted flag;
        // otherwise the request with code 101 is answered in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            AppConfig.storagePermitted = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        }

        if (AppConfig.isNetworkAvailable(this)) {
            // The first screen is filled only when AppConfigResponseHandler gets the reply.
            new AsyncHttpClient().get(ApiConfig.settingsUrl, new AppConfigResponseHandler(this));
        } else {
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is ignored and only the first result is read, which for request 101 is
        // WRITE_EXTERNAL_STORAGE; an empty array, as after an interrupted request, counts as
        // denied.
        AppConfig.storagePermitted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dhruvaya_main_menu, menu);
        // Kept so that closeSearchView can collapse the search field when another screen is
        // chosen.
        searchItem = menu.findItem(R.id.ic_searchView_main);
        searchItem.setOnActionExpandListener(new MenuItemListener(this));
        // The cast needs the menu item's action view to be the support SearchView.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    // Drawer items open the screens that have no other entry.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Search collapses first, so no open query view is left over from the previous screen.
        closeSearchView();
        Fragment fragment = null;
        String tag = null;
        switch (item.getItemId()) {
            case R.id.drawer_home:
                // Home is handed to the bottom bar: setting its selected id runs that bar's
                // listener. fragment stays null here, so nothing is replaced below.
                bottomNav.setSelectedItemId(R.id.nav_home);
                break;
            case R.id.drawer_category:
                fragment = new CategoryGridFragment();
                Bundle bundle = new Bundle();
                // The fragment gets the type "drawer_category", the same string used as its tag.
                bundle.putString("type", "drawer_category");
                fragment.setArguments(bundle);
                tag = "drawer_category";
                break;
            case R.id.drawer_upload:
                // Upload opens no fragment here, and it does nothing while the settings reply has
                // not set appConfig.
                if (appConfig != null) {
                    appConfig.showRewardedVideo("upload");
                }
                break;
            case R.id.drawer_download:
                fragment = new DownloadsFragment();
                tag = "download";
                break;
            case R.id.drawer_my_upload:
                fragment = new MyUploadFragment();
                tag = "my_upload";
                break;
            case R.id.drawer_reference_code:
                fragment = new ReferenceCodeFragment();
                tag = "reference_code";
                break;
            case R.id.drawer_settings:
                fragment = new SettingsFragment();
                tag = "settings";
                break;
        }
        // This runs only when a fragment was made. The bottom items become uncheckable so none
        // stays marked, the drawer marks are cleared, and then only this item is checked. The
        // replace is not added to the back stack, so back from it goes to the exit check and not
        // to the previous screen.
        if (fragment != null) {
            bottomNav.getMenu().setGroupCheckable(0, false, true);
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, fragment, tag).commit();
            resetMenuState();
            item.setChecked(true);
        }
        // The drawer closes for every item, including home and upload.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Leaving a detail or list screen: pause its player and refresh the lists below it.
            EventBus.getDefault().post(new PausePlayerEvent(""));
            EventBus.getDefault().post(new MessageEvent(""));
            EventBus.getDefault().post(new SliderRefreshEvent(""));
            // The three events are posted before super.onBackPressed() pops the entry.
            super.onBackPressed();
        } else if (backPressedOnce) {
            // A second press at the root while the flag is still set leaves the activity.
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.core_press_back_again), Toast.LENGTH_SHORT).show();
            // A Handler on the main thread runs ClearFlagRunnable with this activity 2000 ms
            // later; this class itself never resets backPressedOnce.
            new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
        }
    }

    // A drawer screen leaves the bottom items unchecked; a bottom tap makes each one checkable again.
    public void checkBottomNavItems() {
        // setCheckable(true) undoes what setGroupCheckable(0, false, true) turned off when a
        // drawer screen opened.
        for (int i = 0; i < bottomNav.getMenu().size(); i++) {
            bottomNav.getMenu().getItem(i).setCheckable(true);
        }
    }

    /**
     * Clears every drawer check mark; onNavigationItemSelected then checks the chosen item, so at
     * most one stays marked.
     */
    public void resetMenuState() {
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            navigationView.getMenu().getItem(i).setChecked(false);
        }
    }

    public void closeSearchView() {
        // searchItem is null when a drawer item is chosen before the options menu exists.
        if (searchItem != null) {
            searchItem.collapseActionView();
        }
    }

    /**
     * Writes to the static toolbar, which belongs to the most recently created activity.
     */
    public void setScreenTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * These static accessors give outside classes the activity's views and values; each setter
     * stores its argument and returns it.
     */
    public static BottomNavigationView getBottomNav(Dhruvaya_MainActivity activity) {
        return activity.bottomNav;
    }

    public static NavigationView getNavigationView(Dhruvaya_MainActivity activity) {
        return activity.navigationView;
    }

    public static TextView getAppNameView(Dhruvaya_MainActivity activity) {
        return activity.appNameView;
    }

    public static String getPaymentWithdraw(Dhruvaya_MainActivity activity) {
        return activity.paymentWithdraw;
    }

    public static String setPaymentWithdraw(Dhruvaya_MainActivity activity, String paymentWithdraw) {
        activity.paymentWithdraw = paymentWithdraw;
        return paymentWithdraw;
    }

    public static MessageCallback setUploadListener(Dhruvaya_MainActivity activity, MessageCallback uploadListener) {
        activity.uploadListener = uploadListener;
        return uploadListener;
    }

    public static MessageCallback getUploadListener(Dhruvaya_MainActivity activity) {
        return activity.uploadListener;
    }

    /**
     * Setting appConfig here is what makes the drawer's upload item act.
     */
    public static AppConfig setAppConfig(Dhruvaya_MainActivity activity, AppConfig appConfig) {
        activity.appConfig = appConfig;
        return appConfig;
    }
}
