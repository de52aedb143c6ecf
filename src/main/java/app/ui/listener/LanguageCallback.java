package app.ui.listener;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

import java.util.List;

import app.main.core.model.LanguageItem;
import k.b_2;
import k.d_2;
import k.u;

/**
 * Callback for a List<LanguageItem> result, with one overload taking a response and one taking a
 * Throwable.
 */
public class LanguageCallback implements d_2<List<LanguageItem>> {

    public LanguageCallback(Bahubhutaya_MainActivity activity) {

    }

    @Override
    public void a(b_2<List<LanguageItem>> call, u<List<LanguageItem>> response) {

    }

    @Override
    public void a(b_2<List<LanguageItem>> call, Throwable t) {

    }
}
