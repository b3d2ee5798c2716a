/*
 * Holds all the app's local rows in one SQLite database at version 1, whose schema onCreate builds
 * from the table-name arrays. The favourite, recent, seek, filter and download methods scope every
 * read and write to the user id that ConfigHelper holds at the moment of the call. Most adders
 * delete the matching row first and then insert, so each key keeps a single row whose new, higher
 * id puts it first under the "id DESC" ordering used by most readers. Reads pass through str, so
 * callers get "" for NULL text columns.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.helper.ConfigHelper;
import app.item.ChannelItem;
import app.item.ChannelItem2;
import app.item.DnsItem;
import app.item.DownloadCallback;
import app.item.MovieItem;
import app.item.StreamRequest;
import app.model.LoginRequest;

/**
 * The app's SQLite database: saved users, server (DNS) lists, single stream URLs, favourites and
 * recents (per user), playback positions (per user), category filters and downloads.
 */
public class DeviceAdapter extends SQLiteOpenHelper {

    public static final String DB_NAME = "streambox.db";
    /**
     * These names drive both the schema and idColumn: a name ending in "series" gets a series_id
     * column, and every other name gets stream_id.
     */
    static final String[] ITEM_TABLES = {"fav_live", "fav_movie", "fav_series", "recent_live", "recent_movie", "recent_series"};
    /**
     * Both seek tables share one layout, so the seek methods take either name.
     */
    static final String[] SEEK_TABLES = {"movie_seek", "epi_seek"};
    static final String[] FILTER_TABLES = {"filter_live", "filter_movie", "filter_series"};
    /**
     * addDns and getDnsList take one of these names as their table argument.
     */
    static final String[] DNS_TABLES = {"tbl_dns_xui", "tbl_dns_stream"};

    /**
     * This connection is opened once in the constructor and shared by every method of the
     * instance.
     */
    public final SQLiteDatabase db;
    public final ConfigHelper spHelper;

    public DeviceAdapter(Context context) {
        super(context, DB_NAME, null, 1);
        this.spHelper = new ConfigHelper(context, 16);
        // On first use, getWritableDatabase creates the file and runs onCreate, so the full schema
        // exists before any method here runs.
        this.db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // user_url holds either the playlist URL or the server label, depending on the user type
        // (see addToUserDatabase).
        database.execSQL("CREATE TABLE tbl_users (id INTEGER PRIMARY KEY AUTOINCREMENT, user_type TEXT, any_name TEXT, user_name TEXT, user_pass TEXT, user_url TEXT)");
        database.execSQL("CREATE TABLE tbl_single_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT)");
        database.execSQL("CREATE TABLE download (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, stream_id TEXT, name TEXT, url TEXT, image TEXT, progress INTEGER)");
        for (String table : DNS_TABLES) {
            database.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, dns_title TEXT, dns_base TEXT)");
        }
        // For example, fav_series gets series_id, while fav_live and recent_movie get stream_id.
        for (String table : ITEM_TABLES) {
            database.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, "
                    + idColumn(table) + " TEXT, name TEXT, image TEXT, rating TEXT)");
        }
        for (String table : SEEK_TABLES) {
            database.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, stream_id TEXT, stream_name TEXT, position INTEGER, duration INTEGER)");
        }
        for (String table : FILTER_TABLES) {
            database.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, cat_id TEXT)");
        }
    }

    /**
     * The helper is opened with version 1 and this body is empty, so the tables onCreate builds
     * are the only schema an install gets.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    static String idColumn(String table) {
        // Only the suffix counts: "recent_series" gives "series_id", and "fav_movie" gives
        // "stream_id".
        return table.endsWith("series") ? "series_id" : "stream_id";
    }

    String userId() {
        // The id is read again on every call, so after setCurrentUserId the per-user methods see
        // only the new user's rows. The id is "" if none was set.
        return spHelper.getUserId();
    }

    // saved users

    /** Saves a user and returns its row id. An xui/stream user keeps the server URL its login used (label) as its URL. */
    public String addToUserDatabase(LoginRequest user) {
        String url = "playlist".equals(user.type) ? user.url : user.label;
        ContentValues values = new ContentValues();
        values.put("user_type", user.type);
        values.put("any_name", user.label);
        values.put("user_name", user.user);
        values.put("user_pass", user.password);
        values.put("user_url", url);
        // SQLiteDatabase.insert returns -1 on failure, and that comes back here as the string
        // "-1".
        return String.valueOf(db.insert("tbl_users", null, values));
    }

    public ArrayList<LoginRequest> getUsers() {
        ArrayList<LoginRequest> list = new ArrayList<>();
        // The most recently saved user comes first.
        try (Cursor c = db.query("tbl_users", null, null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                list.add(new LoginRequest(str(c, "id"), str(c, "user_name"), str(c, "user_pass"),
                        str(c, "any_name"), str(c, "user_url"), str(c, "user_type")));
            }
        }
        return list;
    }

    public void remove(String id) {
        // An id with no matching row deletes nothing.
        db.delete("tbl_users", "id=?", new String[]{id});
    }

    // servers offered on the sign-in screen

    public void addDns(String table, String title, String url) {
        // There is no duplicate check, so adding the same server twice stores two rows.
        ContentValues values = new ContentValues();
        values.put("dns_title", title);
        values.put("dns_base", url);
        db.insert(table, null, values);
    }

    public ArrayList<DnsItem> getDnsList(String table) {
        ArrayList<DnsItem> list = new ArrayList<>();
        // Unlike the other readers, this one lists rows oldest first, in the order they were
        // added.
        try (Cursor c = db.query(table, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new DnsItem(str(c, "id"), str(c, "dns_title"), str(c, "dns_base")));
            }
        }
        return list;
    }

    // single stream URLs

    public void addSingleURL(StreamRequest stream) {
        ContentValues values = new ContentValues();
        values.put("name", stream.name);
        values.put("url", stream.url);
        db.insert("tbl_single_stream", null, values);
    }

    public ArrayList<StreamRequest> getSingleURLs() {
        ArrayList<StreamRequest> list = new ArrayList<>();
        try (Cursor c = db.query("tbl_single_stream", null, null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                // The StreamRequest argument order is id, url, name, which differs from the column
                // order.
                list.add(new StreamRequest(str(c, "id"), str(c, "url"), str(c, "name")));
            }
        }
        return list;
    }

    public void removeSingleURL(String id) {
        db.delete("tbl_single_stream", "id=?", new String[]{id});
    }

    // favourites and recents of the current user

    public boolean checkExists(String table, String id) {
        // The match covers only the current user's rows, and the id column is picked from the
        // table name's suffix.
        try (Cursor c = db.query(table, new String[]{"id"}, "user_id=? AND " + idColumn(table) + "=?",
                new String[]{userId(), id}, null, null, null)) {
            return c.getCount() > 0;
        }
    }

    /** Adds a live channel, movie or series; a recent entry moves to the top. */
    public void insertItem(String table, Object item, int kind) {
        ContentValues values = new ContentValues();
        String id;
        // The checks run in order ChannelItem2, then MovieItem, and anything else is cast to
        // ChannelItem, so an item of another type throws ClassCastException.
        if (item instanceof ChannelItem2) {
            ChannelItem2 s = (ChannelItem2) item;
            id = s.id;
            values.put("name", s.name);
            values.put("image", s.cover);
            values.put("rating", s.rating);
        } else if (item instanceof MovieItem) {
            MovieItem m = (MovieItem) item;
            id = m.id;
            values.put("name", m.name);
            values.put("image", m.icon);
            values.put("rating", m.rating);
        } else {
            // Live channels carry no rating, so that column stays NULL for them.
            ChannelItem ch = (ChannelItem) item;
            id = ch.id;
            values.put("name", ch.name);
            values.put("image", ch.icon);
        }
        // Deleting before inserting keeps one row per user and id, and the re-added entry gets a
        // higher id. For example, re-adding channel "42" to recent_live moves it to the top of
        // getItems.
        db.delete(table, "user_id=? AND " + idColumn(table) + "=?", new String[]{userId(), id});
        values.put("user_id", userId());
        values.put(idColumn(table), id);
        db.insert(table, null, values);
    }

    public void removeItem(String table, String id) {
        db.delete(table, "user_id=? AND " + idColumn(table) + "=?", new String[]{userId(), id});
    }

    /** The newest entries first: ChannelItem for live tables, MovieItem for movies, ChannelItem2 for series. */
    public ArrayList<Object> getItems(String table, int limit) {
        ArrayList<Object> list = new ArrayList<>();
        try (Cursor c = db.query(table, null, "user_id=?", new String[]{userId()}, null, null, "id DESC",
                limit > 0 ? String.valueOf(limit) : null)) {
            while (c.moveToNext()) {
                String id = str(c, idColumn(table));
                // The table suffix picks the class: "series" gives ChannelItem2 (name first),
                // "movie" gives MovieItem, and any other suffix gives ChannelItem. Each
                // constructor takes its arguments in its own order.
                if (table.endsWith("series")) {
                    list.add(new ChannelItem2(str(c, "name"), id, str(c, "image"), str(c, "rating")));
                } else if (table.endsWith("movie")) {
                    list.add(new MovieItem(id, str(c, "name"), str(c, "image"), str(c, "rating")));
                } else {
                    list.add(new ChannelItem(id, str(c, "name"), str(c, "image")));
                }
            }
        }
        return list;
    }

    // playback positions of the current user

    public void addSeekPosition(String table, String id, String name, long position, long duration) {
        // The key includes stream_name, so the same stream id saved under two names keeps two
        // separate positions.
        db.delete(table, "user_id=? AND stream_id=? AND stream_name=?", new String[]{userId(), id, name});
        ContentValues values = new ContentValues();
        values.put("user_id", userId());
        values.put("stream_id", id);
        values.put("stream_name", name);
        values.put("position", position);
        values.put("duration", duration);
        db.insert(table, null, values);
    }

    public boolean hasSeekPosition(String table, String id, String name) {
        // A saved position of 0 counts the same as no saved position.
        return getSeekPosition(table, id, name) > 0;
    }

    /** The saved position in ms, or 0. */
    public long getSeekPosition(String table, String id, String name) {
        try (Cursor c = db.query(table, new String[]{"position"}, "user_id=? AND stream_id=? AND stream_name=?",
                new String[]{userId(), id, name}, null, null, null)) {
            // With no matching row, this returns 0.
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** The saved position in percent of the saved duration, or 0 when that is unknown. */
    public long getSeekPercent(String table, String id, String name) {
        try (Cursor c = db.query(table, new String[]{"position", "duration"}, "user_id=? AND stream_id=? AND stream_name=?",
                new String[]{userId(), id, name}, null, null, null)) {
            // Integer division truncates the result. For example, a position of 90000 and a
            // duration of 3600000 give 2. A missing row or a duration of 0 gives 0, which also
            // avoids dividing by zero.
            return c.moveToFirst() && c.getLong(1) > 0 ? c.getLong(0) * 100 / c.getLong(1) : 0;
        }
    }

    // category filters (hidden categories) of the current user

    public void addToFilter(String table, String catId) {
        // Removing first means adding the same category twice still leaves a single row.
        removeFromFilter(table, catId);
        ContentValues values = new ContentValues();
        values.put("user_id", userId());
        values.put("cat_id", catId);
        db.insert(table, null, values);
    }

    public void removeFromFilter(String table, String catId) {
        db.delete(table, "user_id=? AND cat_id=?", new String[]{userId(), catId});
    }

    public boolean isFiltered(String table, String catId) {
        try (Cursor c = db.query(table, new String[]{"id"}, "user_id=? AND cat_id=?",
                new String[]{userId(), catId}, null, null, null)) {
            // Any row for this user and category counts as filtered.
            return c.getCount() > 0;
        }
    }

    // downloaded videos of the current user

    public void addDownload(DownloadCallback item) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId());
        values.put("stream_id", item.id);
        values.put("name", item.name);
        values.put("url", item.url);
        values.put("image", item.image);
        values.put("progress", item.progress);
        // Downloads are keyed by URL per user, so re-adding the same URL replaces the older row
        // along with its progress.
        removeDownload(item.url);
        db.insert("download", null, values);
    }

    public void removeDownload(String url) {
        db.delete("download", "user_id=? AND url=?", new String[]{userId(), url});
    }

    public ArrayList<DownloadCallback> getDownloads() {
        ArrayList<DownloadCallback> list = new ArrayList<>();
        // The newest download comes first.
        try (Cursor c = db.query("download", null, "user_id=?", new String[]{userId()}, null, null, "id DESC")) {
            while (c.moveToNext()) {
                DownloadCallback download = new DownloadCallback(str(c, "stream_id"), str(c, "name"), str(c, "url"), str(c, "image"));
                download.progress = c.getInt(c.getColumnIndexOrThrow("progress"));
                list.add(download);
            }
        }
        return list;
    }

    /**
     * NULL columns become "", so no reader here returns null text. getColumnIndexOrThrow throws
     * when the column is not in the cursor's projection.
     */
    static String str(Cursor c, String column) {
        String value = c.getString(c.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }
}
