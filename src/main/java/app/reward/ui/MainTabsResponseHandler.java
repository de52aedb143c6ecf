/*
 * Turns the category-list JSON into ApiConfig.categoryTabs, with a "Home" entry first and a "View
 * all" entry after it. It creates the tabs and the pager adapter, and links the tab and pager
 * selection in both directions. The progress bar is hidden on success, on a JSON error and on a
 * failed request.
 */
package app.reward.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CategoryItem;
import app.service.ApiConfig;
import app.ui.adapter.HomePagerAdapter;
import common.util.ActivityNavigator;

public class MainTabsResponseHandler extends AsyncHttpResponseHandler {

    public MainTabsResponseHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final MainFragment fragment;

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        // Skips all work if the fragment is no longer attached to an activity, because resources
        // and the child fragment manager are used below.
        if (fragment.getActivity() != null) {
            ActivityNavigator.logResponse(responseBody, "Response");
            try {
                JSONObject mainJson = new JSONObject(new String(responseBody));
                JSONArray jsonArray = mainJson.getJSONArray(ApiConfig.appTag);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String categoryId = object.getString("cid");
                    String title = object.getString("category_name");
                    String imageUrl = object.getString("category_image");
                    String imageThumb = object.getString("category_image_thumb");
                    String totalVideos = object.getString("cat_total_video");

                    // Appends to the static ApiConfig.categoryTabs, which MainFragment clears
                    // before each request.
                    ApiConfig.categoryTabs.add(new CategoryItem(categoryId, title, imageUrl, imageThumb, totalVideos));
                }
                // Inserted after parsing, so "Home" always sits at index 0 ahead of the
                // categories.
                ApiConfig.categoryTabs.add(0, new CategoryItem("", fragment.getResources().getString(R.string.home), "", "", ""));
                int count;
                // Only the first pageSize entries become tabs, with "View all" last. If pageSize
                // were 5, with 10 categories plus Home (11 entries) it goes at index 4 and the
                // tabs are Home, three categories, View all. With 2 categories (3 entries), count
                // is 4 and it is appended at index 3.
                if (ApiConfig.categoryTabs.size() >= ApiConfig.pageSize) {
                    count = ApiConfig.pageSize;
                    ApiConfig.categoryTabs.add(ApiConfig.pageSize - 1, new CategoryItem("", fragment.getResources().getString(R.string.view_all), "", "", ""));
                } else {
                    count = ApiConfig.categoryTabs.size() + 1;
                    ApiConfig.categoryTabs.add(ApiConfig.categoryTabs.size(), new CategoryItem("", fragment.getResources().getString(R.string.view_all), "", "", ""));
                }

                for (int i = 0; i < count; i++) {
                    TabLayout tabLayout = MainFragment.getTabLayout(this.fragment);
                    TabLayout.Tab tab = MainFragment.getTabLayout(this.fragment).newTab();
                    tab.setText(ApiConfig.categoryTabs.get(i).name);
                    tabLayout.addTab(tab);
                }
                // Scrollable, so any number of tabs fits in one scrolling row.
                MainFragment.getTabLayout(this.fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
                // The adapter gets the number of tabs actually created, not the size of the list.
                MainFragment.getViewPager(this.fragment).setAdapter(new HomePagerAdapter(fragment.childFragmentManager, MainFragment.getTabLayout(this.fragment).getTabCount(), fragment.getActivity()));
                // Based on the full list size, so in the first branch it can exceed the number of
                // pages.
                MainFragment.getViewPager(this.fragment).setOffscreenPageLimit(ApiConfig.categoryTabs.size() - 1);
                // Swiping the pager moves the tab indicator; CategoryTabSelectedListener handles
                // the opposite direction.
                MainFragment.getViewPager(this.fragment).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(MainFragment.getTabLayout(this.fragment)));

                MainFragment.getProgressBar(this.fragment).setVisibility(View.GONE);

                MainFragment.getTabLayout(this.fragment).setOnTabSelectedListener(new CategoryTabSelectedListener(this));

            } catch (JSONException e) {
                // A parse error can leave ApiConfig.categoryTabs partly filled, with no tabs
                // created.
                e.printStackTrace();
                MainFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        // Unlike onSuccess, this path does not check that the fragment is still attached.
        MainFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
