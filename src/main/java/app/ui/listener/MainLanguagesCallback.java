/*
 * Retrofit callback for the main screen's language-list request. The constructor keeps no
 * reference to the activity, and onResponse and onFailure are both empty, so a reply or a failure
 * never reaches the screen.
 */
package app.ui.listener;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

import java.util.List;

import app.main.core.model.LanguageItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's request for the language list: the reply is not used.
 */
public class MainLanguagesCallback implements Callback<List<LanguageItem>> {

    public MainLanguagesCallback(Bahubhutaya_MainActivity activity) {

    }

    @Override
    public void onResponse(Call<List<LanguageItem>> call, Response<List<LanguageItem>> response) {

    }

    @Override
    public void onFailure(Call<List<LanguageItem>> call, Throwable t) {

    }
}
