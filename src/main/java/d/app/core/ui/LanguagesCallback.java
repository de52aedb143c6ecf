package d.app.core.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_LanguageActivity;

import java.util.Arrays;
import java.util.List;

import app.category.ui.LanguageAdapter;
import app.main.core.model.LanguageItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the language list, marks the ids saved under LANGUAGE_DEFAULT and shows the grid.
 */
public class LanguagesCallback implements Callback<List<LanguageItem>> {
    public final Bahubhutaya_LanguageActivity activity;

    public LanguagesCallback(Bahubhutaya_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<LanguageItem>> call, Response<List<LanguageItem>> response) {
        Bahubhutaya_LanguageActivity.getLoader(activity).setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            Bahubhutaya_LanguageActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
            return;
        }
        List<String> saved = Arrays.asList(Bahubhutaya_LanguageActivity.getPreferences(activity).getString("LANGUAGE_DEFAULT").split(","));
        for (LanguageItem item : response.body()) {
            item.selected = saved.contains(String.valueOf(item.id));
            Bahubhutaya_LanguageActivity.getLanguages(activity).add(item);
        }
        LanguageAdapter adapter = Bahubhutaya_LanguageActivity.setAdapter(activity, new LanguageAdapter(activity, Bahubhutaya_LanguageActivity.getLanguages(activity), true, activity));
        Bahubhutaya_LanguageActivity.getSelectionList(activity).setAdapter(adapter);
        Bahubhutaya_LanguageActivity.getSelectionList(activity).setLayoutManager(Bahubhutaya_LanguageActivity.getLayoutManager(activity));
        Bahubhutaya_LanguageActivity.getSelectionList(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<List<LanguageItem>> call, Throwable t) {
        Bahubhutaya_LanguageActivity.getLoader(activity).setVisibility(View.GONE);
        Bahubhutaya_LanguageActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
    }
}
