/*
 * Lets the user choose content languages from a list loaded from the API. onCreate sets up the
 * toolbar, the loader, the error view and a two-column GridLayoutManager. loadLanguages then shows
 * only the loader and queues the request to LanguagesCallback, which is handed this activity.
 * Saving joins the selected ids into LANGUAGE_DEFAULT and stores the whole language list as JSON
 * under "MY_LANG", then opens the main activity. The final languages list and the adapter are
 * shared through the static accessors, and setAdapter installs the adapter.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import android.support.v7.app.AppCompatActivity;

import com.leo.simplearcloader.SimpleArcLoader;
import com.milaria.pqwoireinxozlwonmc.R;

import common.util.ActivityNavigator;
import com.google.gson.Gson;
import app.category.ui.LanguageAdapter;
import app.category.ui.LanguageViewHolder;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.LanguageItem;
import app.main.core.storage.AppPrefs;
import d.app.core.ui.LanguagesCallback;

import java.util.ArrayList;
import java.util.List;

public class Bahubhutaya_LanguageActivity extends AppCompatActivity implements LanguageViewHolder.LanguageSelectListener{

    public GridLayoutManager layoutManager;
    public LanguageAdapter adapter;
    public final List<LanguageItem> languages = new ArrayList<>();

    public RecyclerView selectionList;
    public SimpleArcLoader loader;
    public LinearLayout errorLayout;
    public Toolbar toolbar;

    public AppPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = new AppPrefs(getApplicationContext());
        setContentView(R.layout.activity_language);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.select_language));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Finds the same toolbar view again and keeps it in the field.
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        errorLayout = (LinearLayout) findViewById(R.id.jay_linear_layout_page_error);
        loader = (SimpleArcLoader) findViewById(R.id.simple_arc_loader_lang);
        // The two-column manager is not attached to the list here; getLayoutManager hands it out.
        layoutManager = new GridLayoutManager(this, 2);

        selectionList = (RecyclerView) findViewById(R.id.selection_list);

        loadLanguages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bahubhutaya_language_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The adapter exists only after setAdapter has been called; saving before that, while
            // the list loads or after it failed, keeps the stored choice.
            case R.id.language_save:
                if (adapter == null) {
                    break;
                }
                String language = "";

                // Comma-separated ids of the selected languages; matching list entries are flagged as selected
                for (int i = 0; i < adapter.getSelectedLanguages().size(); i++){
                    if (i == 0){
                        language = ActivityNavigator.startBuilder(language).append(
                                adapter.getSelectedLanguages().get(i).id.intValue()).toString();
                    } else {
                        language = ActivityNavigator.startBuilderWith(language, ",").append(adapter.getSelectedLanguages().get(i).id).toString();
                    }

                    // Every list entry whose id equals a selected id is flagged; ids are compared
                    // with equals, so boxed values match by value. Entries that are already
                    // flagged keep their flag.
                    for (int j = 0; j < languages.size(); j++){
                        if (languages.get(j).id.equals(adapter.getSelectedLanguages().get(i).id)){
                            languages.get(j).selected = true;
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                // commit writes synchronously, whereas apply below writes the JSON list in the
                // background.
                preferences.editor.putString("LANGUAGE_DEFAULT", language);
                preferences.editor.commit();

                Context context = getApplicationContext();
                SharedPreferences prefs = context.getSharedPreferences("MY_LANG", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Serializes the full list, including the selected flags just set, and not only
                // the chosen languages.
                String jsonText = new Gson().toJson(languages);
                editor.putString("LANG_LIST", jsonText);
                editor.apply();

                // finish takes this screen off the back stack, so Back from the main activity does
                // not return here.
                startActivity(new Intent(this, Bahubhutaya_MainActivity.class));
                finish();

                break;

            // The up arrow opens the main activity without saving anything.
            case android.R.id.home:
                startActivity(new Intent(this, Bahubhutaya_MainActivity.class));
                finish();
                break;
        }
        // Every branch falls through to here, so handled items also return whatever the superclass
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLanguageSelected(LanguageItem lang) {

    }

    /**
     * The list and the error view stay hidden while the request is pending.
     */
    public void loadLanguages(){
        selectionList.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        service.getLanguages().enqueue(new LanguagesCallback(Bahubhutaya_LanguageActivity.this));
    }

    /**
     * Returns the live list as a raw List, not a copy.
     */
    public static List getLanguages(Bahubhutaya_LanguageActivity languageActivity) {
        return languageActivity.languages;
    }

    public static RecyclerView getSelectionList(Bahubhutaya_LanguageActivity languageActivity) {
        return languageActivity.selectionList;
    }

    public static SimpleArcLoader getLoader(Bahubhutaya_LanguageActivity languageActivity) {
        return languageActivity.loader;
    }

    public static LinearLayout getErrorLayout(Bahubhutaya_LanguageActivity languageActivity) {
        return languageActivity.errorLayout;
    }

    public static AppPrefs getPreferences(Bahubhutaya_LanguageActivity languageActivity) {
        return languageActivity.preferences;
    }

    public static GridLayoutManager getLayoutManager(Bahubhutaya_LanguageActivity languageActivity) {
        return languageActivity.layoutManager;
    }

    public static LanguageAdapter getAdapter(Bahubhutaya_LanguageActivity languageActivity) {
        return languageActivity.adapter;
    }

    /**
     * Stores the adapter and returns it; until this runs, adapter is null, which the save action
     * checks.
     */
    public static LanguageAdapter setAdapter(Bahubhutaya_LanguageActivity activity, LanguageAdapter adapter) {
        return activity.adapter = adapter;
    }

}
