/*
 * Floating search bar handler: submitting a query opens Bahubhutaya_SearchActivity with the text
 * in the "query" extra, and tapping a suggestion does nothing. The main activity stays open
 * underneath the search screen.
 */
package app.ui.listener;

import android.content.Intent;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_SearchActivity;

public class SearchListener implements FloatingSearchView.OnSearchListener {

    public final Bahubhutaya_MainActivity activity;

    public SearchListener(Bahubhutaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchAction(String currentQuery) {

        Intent intent = new Intent(activity, Bahubhutaya_SearchActivity.class);
        // The query is passed exactly as typed, including empty text, since nothing here checks
        // it.
        intent.putExtra("query", currentQuery);

        activity.startActivity(intent);

    }

    @Override
    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

    }

}
