package app.main.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import d.h.d.p;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.main.core.model.Post;

public class FavoriteStorage {

    public Context context;

    public SharedPreferences prefs;

    public FavoriteStorage(Context context) {
        this.context = context;
    }

    /**
     * Stores the whole list as one JSON string, replacing any earlier list. apply() writes to disk
     * asynchronously.
     */
    public void saveFavorites(ArrayList<Post> list) {

        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("MY_FAVORITE_IMAGE", 0);
        SharedPreferences.Editor editor = prefs.edit();

        p gson = new p();
        String jsonFavorites = gson.a(list);

        editor.putString("favoritesListImage", jsonFavorites);
        editor.apply();

    }

    /**
     * Reads the string saved under favoritesListImage. When nothing has been saved, null is passed
     * on.
     */
    public ArrayList<Post> loadFavorites() {

        ArrayList<Post> favorites;

        prefs = context.getSharedPreferences("MY_FAVORITE_IMAGE", 0);

        String jsonFavorites = prefs.getString("favoritesListImage", null);
        p gson = new p();

        Type type = new FavoritesTypeToken(this).b;
        favorites = gson.a(jsonFavorites, type);

        return favorites;

    }

}
