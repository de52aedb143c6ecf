/*
 * Named TypeToken subclass whose getType() yields ArrayList<LanguageItem>, so Gson can parse a
 * JSON language list with its element type intact.
 */
package app.main.core.storage;

import java.util.ArrayList;

import app.main.core.model.LanguageItem;
import com.google.gson.reflect.TypeToken;

public class LanguageListTypeToken extends TypeToken<ArrayList<LanguageItem>> {

    public LanguageListTypeToken(PrefsStorage storage) { }
}
