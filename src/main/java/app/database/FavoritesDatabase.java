/*
 * Keeps favourites, downloads and per-video counters in one SQLite file at schema version 1.
 * Favourites and downloads share one eleven-column layout: save writes it from a VideoItem, and
 * list reads it back in insertion order. The videos table holds only views, likes and the liked
 * flag, and upsert fills it piece by piece. Every value is stored as TEXT, so counts go in and
 * come out as strings.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the rewards part: favourite videos, downloaded videos (length = local video
 * path, url = local thumbnail path) and the per-video view/like cache of the detail screen.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {
    /**
     * Column order matters. save pairs this array index by index with the VideoItem fields, and
     * list reads cursor positions 0 to 10 in the same order, so a new column must be added in all
     * three places and in onCreate.
     */
    public static final String[] COLUMNS = {"id", "name", "description", "length", "url", "view_count", "upload_date", "likes", "thumbnail", "tags", "category_name"};

    public FavoritesDatabase(Context context) {
        super(context, "rewards_videos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables are built from this one definition, so they always share the same columns.
        // id is the primary key, which lets save replace a row that has the same id.
        String columns = "(id TEXT PRIMARY KEY, name TEXT, description TEXT, length TEXT, url TEXT, view_count TEXT, upload_date TEXT, likes TEXT, thumbnail TEXT, tags TEXT, category_name TEXT)";
        db.execSQL("CREATE TABLE favourites " + columns);
        db.execSQL("CREATE TABLE downloads " + columns);
        db.execSQL("CREATE TABLE videos (id TEXT PRIMARY KEY, views TEXT, likes TEXT, liked TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True when no favourites row has this id; has opens a cursor over the id column only.
     */
    public boolean isNotFavourite(String videoId) {
        return !has("favourites", videoId);
    }

    public void addFavourite(VideoItem item) {
        save("favourites", item);
    }

    public void removeFavourite(String videoId) {
        // Deleting an id that is absent affects no rows and raises no error.
        getWritableDatabase().delete("favourites", "id=?", new String[]{videoId});
    }

    public List<VideoItem> getFavouriteVideos() {
        return list("favourites");
    }

    public void addDownload(VideoItem item) {
        save("downloads", item);
    }

    public List<VideoItem> getDownloadedVideos() {
        return list("downloads");
    }

    public void deleteDownload(String videoId) {
        getWritableDatabase().delete("downloads", "id=?", new String[]{videoId});
    }

    /**
     * True once either saveViews or saveLikes has stored a row for this video, whichever ran
     * first.
     */
    public boolean hasVideo(String videoId) {
        return has("videos", videoId);
    }

    /** Stores the like count and like state ("true"/"false") of a video. */
    public void saveLikes(String videoId, String likes, String liked) {
        ContentValues values = new ContentValues();
        values.put("likes", likes);
        values.put("liked", liked);
        upsert(videoId, values);
    }

    /** Stores the view count of a video. */
    public void saveViews(String videoId, String views) {
        ContentValues values = new ContentValues();
        values.put("views", views);
        upsert(videoId, values);
    }

    /**
     * Tries an update first; a count of zero means no row matched, so the id is added and the row
     * is inserted. For example, saveViews on a new id inserts views only, which leaves likes and
     * liked NULL until saveLikes updates the same row.
     */
    private void upsert(String videoId, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        if (db.update("videos", values, "id=?", new String[]{videoId}) == 0) {
            values.put("id", videoId);
            db.insert("videos", null, values);
        }
    }

    /**
     * moveToFirst is true when at least one row matched. The cursor is closed in finally even if
     * the check throws.
     */
    private boolean has(String table, String videoId) {
        Cursor cursor = getReadableDatabase().query(table, new String[]{"id"}, "id=?", new String[]{videoId}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private void save(String table, VideoItem item) {
        // A null field is put as a null value, so that column is stored as NULL.
        String[] fields = {item.videoId, item.name, item.description, item.length, item.url, item.viewCount, item.uploadDate, item.likes, item.thumbnail, item.tags, item.categoryName};
        ContentValues values = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            values.put(COLUMNS[i], fields[i]);
        }
        // CONFLICT_REPLACE makes a second save of the same id replace the row instead of failing.
        // The replacement is inserted anew with a new rowid, so list returns it after older rows.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private List<VideoItem> list(String table) {
        List<VideoItem> items = new ArrayList<>();
        // Ordering by rowid returns rows in insertion order; an empty table gives an empty list,
        // never null.
        Cursor cursor = getReadableDatabase().query(table, COLUMNS, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                // Positions 0 to 10 follow COLUMNS, so the constructor receives the values in the
                // same order that save wrote them.
                items.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
