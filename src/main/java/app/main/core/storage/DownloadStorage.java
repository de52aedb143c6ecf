package app.main.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import d.h.d.p;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.main.core.model.Post;

public class DownloadStorage {

    public Context context;

    public SharedPreferences prefs;

    public DownloadStorage(Context context) {
        this.context = context;
    }

    /**
     * Stores the whole list as one JSON string, replacing any earlier list. apply() writes to disk
     * asynchronously.
     */
    public void saveDownloads(ArrayList<Post> list) {

        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("MY_Download_IMAGE", 0);
        SharedPreferences.Editor editor = prefs.edit();

        p gson = new p();
        String jsonFavorites = gson.a(list);

        editor.putString("DownloadsListImage", jsonFavorites);
        editor.apply();

    }

    /**
     * Reads the string saved under DownloadsListImage. When nothing has been saved, null is passed
     * on.
     */
    public ArrayList<Post> loadDownloads() {

        ArrayList<Post> downloads;

        prefs = context.getSharedPreferences("MY_Download_IMAGE", 0);

        String jsonFavorites = prefs.getString("DownloadsListImage", null);
        p gson = new p();

        Type type = new DownloadsTypeToken(this).b;
        downloads = gson.a(jsonFavorites, type);

        return downloads;

    }

}
