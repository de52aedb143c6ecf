/*
 * Persists the favorites list of Post objects as one JSON string in the private
 * "MY_FAVORITE_IMAGE" preferences file. saveFavorites serializes and stores the whole list, and
 * loadFavorites parses it back. Because each save writes the full list, it replaces every earlier
 * entry.
 */
package app.main.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.main.core.model.Post;

public class FavoriteStorage {

    public Context context;

    /**
     * Reassigned on every save and load rather than opened once.
     */
    public SharedPreferences prefs;

    public FavoriteStorage(Context context) {
        this.context = context;
    }

    public void saveFavorites(List<Post> list) {

        prefs = context.getSharedPreferences("MY_FAVORITE_IMAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(list);

        editor.putString("favoritesListImage", jsonFavorites);
        // apply() writes to disk in the background, but the new value is already in memory, so a
        // load straight after sees it.
        editor.apply();

    }

    public ArrayList<Post> loadFavorites() {

        ArrayList<Post> favorites;

        prefs = context.getSharedPreferences("MY_FAVORITE_IMAGE", Context.MODE_PRIVATE);

        // null when nothing has been saved yet; Gson then returns null, so callers get null rather
        // than an empty list.
        String jsonFavorites = prefs.getString("favoritesListImage", null);
        Gson gson = new Gson();

        // The TypeToken subclass keeps the ArrayList<Post> element type, which ArrayList.class
        // alone would lose to erasure.
        Type type = new FavoritesTypeToken(this).getType();
        favorites = gson.fromJson(jsonFavorites, type);

        return favorites;

    }

}
