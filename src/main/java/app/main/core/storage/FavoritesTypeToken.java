/*
 * Named TypeToken subclass whose getType() yields ArrayList<Post>, used by
 * FavoriteStorage.loadFavorites to parse the stored JSON.
 */
package app.main.core.storage;

import java.util.ArrayList;

import app.main.core.model.Post;
import com.google.gson.reflect.TypeToken;

public class FavoritesTypeToken extends TypeToken<ArrayList<Post>> {

    public FavoritesTypeToken(FavoriteStorage storage) { }
}
