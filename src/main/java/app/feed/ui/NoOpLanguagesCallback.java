/*
 * A Retrofit callback for a language-list request whose result is dropped. Neither the list nor an
 * error reaches the fragment or any view, so issuing the request changes nothing on screen.
 */
package app.feed.ui;

import java.util.List;

import app.main.core.model.LanguageItem;

/**
 * Both outcomes are ignored. The fragment argument is not kept, so this callback holds no
 * reference to it.
 */
public class NoOpLanguagesCallback implements retrofit2.Callback<List<LanguageItem>> {
    public NoOpLanguagesCallback(PostDetailFragment fragment) {
    }

    @Override
    public void onResponse(retrofit2.Call<List<LanguageItem>> call, retrofit2.Response<List<LanguageItem>> response) {
    }

    @Override
    public void onFailure(retrofit2.Call<List<LanguageItem>> call, Throwable t) {
    }
}
