package app.feed.ui;

import java.util.List;

import app.main.core.model.LanguageItem;

/**
 * Both outcomes are ignored. The fragment argument is not kept, so this callback holds no
 * reference to it.
 */
public class NoOpCommentsCallback implements k.d_2<List<LanguageItem>> {
    public NoOpCommentsCallback(PostDetailFragment fragment) {
    }

    @Override
    public void a(k.b_2<List<LanguageItem>> call, k.u<List<LanguageItem>> response) {
    }

    @Override
    public void a(k.b_2<List<LanguageItem>> call, Throwable t) {
    }
}
