package app.ui.listener;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

import java.util.List;

import app.main.core.model.LanguageItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for a List<LanguageItem> result, with one overload taking a response and one taking a
 * Throwable.
 */
public class LanguageCallback implements Callback<List<LanguageItem>> {

    public LanguageCallback(Bahubhutaya_MainActivity activity) {

    }

    @Override
    public void onResponse(Call<List<LanguageItem>> call, Response<List<LanguageItem>> response) {

    }

    @Override
    public void onFailure(Call<List<LanguageItem>> call, Throwable t) {

    }
}
