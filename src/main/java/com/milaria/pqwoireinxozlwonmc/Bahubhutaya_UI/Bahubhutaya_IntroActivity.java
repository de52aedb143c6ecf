/*
 * Shows an intro slider of eight pages. onCreate fills pageNumbers with 1 to 8 as the adapter's
 * page data and wires a ClickableViewPager with a peek transformer, item click, skip and
 * page-change listeners, and a dot indicator. Each listener is handed this activity, and the
 * static getters expose the pager, preferences and slide layout.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.support.v7.app.AppCompatActivity;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_View.ClickableViewPager;
import com.milaria.pqwoireinxozlwonmc.R;

import app.category.ui.SlidePagerAdapter;
import app.main.core.storage.AppPrefs;
import app.ui.pager.PagerPeekHelper;
import d.app.core.ui.PageChangeListener;
import d.app.core.ui.PageItemClickListener;
import d.app.core.ui.SkipClickListener;

import java.util.ArrayList;
import java.util.List;

public class Bahubhutaya_IntroActivity extends AppCompatActivity {

    public List<Integer> pageNumbers = new ArrayList<>();

    public LinearLayout skipLayout;
    public ViewPagerIndicator pagerIndicator;
    public ClickableViewPager viewPager;
    public RelativeLayout slideLayout;
    public SlidePagerAdapter adapter;

    public AppPrefs preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        preferences = new AppPrefs(getApplicationContext());

        // The adapter receives these eight values, one per page.
        pageNumbers.add(1);
        pageNumbers.add(2);
        pageNumbers.add(3);
        pageNumbers.add(4);
        pageNumbers.add(5);
        pageNumbers.add(6);
        pageNumbers.add(7);
        pageNumbers.add(8);

        skipLayout = (LinearLayout) findViewById(R.id.linear_layout_skip);
        pagerIndicator = (ViewPagerIndicator) findViewById(R.id.view_pager_indicator);
        viewPager = (ClickableViewPager) findViewById(R.id.view_pager_slide);
        slideLayout = (RelativeLayout) findViewById(R.id.relative_layout_slide);

        adapter = new SlidePagerAdapter(getApplicationContext(), pageNumbers);

        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one built.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setPageTransformer(false, new PagerPeekHelper(this));

        viewPager.setOnItemClickListener(new PageItemClickListener(this));

        skipLayout.setOnClickListener(new SkipClickListener(this));

        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        // Lets neighboring pages draw inside the pager's padding, with no gap added between them.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(0);

        // Runs after setAdapter, so the pager already has its adapter when the indicator is
        // attached.
        pagerIndicator.setupWithViewPager(viewPager);
    }

    public static ClickableViewPager getViewPager(Bahubhutaya_IntroActivity activity) {
        return activity.viewPager;
    }

    public static AppPrefs getPreferences(Bahubhutaya_IntroActivity activity) {
        return activity.preferences;
    }

    public static RelativeLayout getSlideLayout(Bahubhutaya_IntroActivity activity) {
        return activity.slideLayout;
    }
}
