/*
 * Holds a Context and a SharedPreferences field; the constructor sets only the context and leaves
 * prefs null.
 */
package app.main.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStorage {

    public Context context;

    public SharedPreferences prefs;

    public PrefsStorage(Context context) {
        this.context = context;
    }

}
