/*
 * Wraps one private SharedPreferences file, "status_app", with a single editor created once and
 * reused. Every write is committed at once, and a missing key reads back as a default string
 * instead of null. applyLocale uses the same read to switch the app's resources to a stored
 * language code.
 */
package app.main.core.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The status feed's one preferences file: strings stored under plain keys.
 */
public class AppPrefs {

    public Context context;

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        // One editor serves every putString; since each put is committed at once, no write waits
        // on another.
        this.editor = prefs.edit();
    }

    /** The stored value, or "" when the key was never written. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so a getString right after sees the
        // value.
        editor.commit();
    }

    /** Applies the language stored under key to the app's resources when it is a language code. */
    public void applyLocale(String key) {
        String language = getString(key);
        // Only two or three letters pass: "en" or "fil" apply, while "pt-BR" leaves the
        // configuration unchanged.
        if (!language.matches("[a-zA-Z]{2,3}")) return;
        Locale locale = new Locale(language);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        // updateConfiguration changes this context's resources; text already on screen keeps its
        // old language until reloaded.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
