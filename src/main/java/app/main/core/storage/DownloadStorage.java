/*
 * Persists the downloads list of Post objects as one JSON string in the private
 * "MY_Download_IMAGE" preferences file. saveDownloads serializes and stores the whole list, and
 * loadDownloads parses it back. Because each save writes the full list, it replaces every earlier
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

public class DownloadStorage {

    public Context context;

    /**
     * Reassigned on every save and load rather than opened once.
     */
    public SharedPreferences prefs;

    public DownloadStorage(Context context) {
        this.context = context;
    }

    public void saveDownloads(List<Post> list) {

        prefs = context.getSharedPreferences("MY_Download_IMAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        String jsonDownloads = gson.toJson(list);

        editor.putString("DownloadsListImage", jsonDownloads);
        // apply() writes to disk in the background, but the new value is already in memory, so a
        // load straight after sees it.
        editor.apply();

    }

    public ArrayList<Post> loadDownloads() {

        ArrayList<Post> downloads;

        prefs = context.getSharedPreferences("MY_Download_IMAGE", Context.MODE_PRIVATE);

        // null when nothing has been saved yet; Gson then returns null, so callers get null rather
        // than an empty list.
        String jsonDownloads = prefs.getString("DownloadsListImage", null);
        Gson gson = new Gson();

        // The TypeToken subclass keeps the ArrayList<Post> element type, which ArrayList.class
        // alone would lose to erasure.
        Type type = new DownloadsTypeToken(this).getType();
        downloads = gson.fromJson(jsonDownloads, type);

        return downloads;

    }

}
