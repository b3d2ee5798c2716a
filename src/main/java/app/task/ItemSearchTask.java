/*
 * Compares the lowercased query with each entry's lowercased "name" and collects ChannelItem or
 * MovieItem rows, which reach the listener on the main thread after BackgroundTask has run
 * doInBackground on a worker thread. The static fetch also serves SeriesSearchTask. It answers
 * from the stored copy in AppPreferences when there is one and filters it by category. Otherwise
 * it downloads the list, and for a full list in LISTS it also stores the body, size and download
 * date.
 */
package app.task;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.helper.ConfigHelper;
import app.item.ChannelItem;
import app.item.MovieItem;
import app.listeners.ScrollListener;
import app.prefs.AppPreferences;
import app.util.AppConstants;
import app.util.BackgroundTask;

/**
 * Searches live channels (SearchResultsCallback) or movies (any other listener) by name: in the
 * provider's lists (get_live_streams / get_vod_streams), or for a playlist login in the stored
 * playlist, whose movie entries are those with "/movie/" in their URL and whose ids are URLs.
 */
public class ItemSearchTask extends BackgroundTask {
    public final Context context;
    public final boolean playlist;
    public final String query;
    public final ScrollListener listener;
    public final boolean live;
    public final ArrayList items = new ArrayList();

    public ItemSearchTask(Context context, boolean playlist, String query, ScrollListener listener) {
        this.context = context;
        this.playlist = playlist;
        // Lowercased once with Locale.ROOT so that matches compares it with names lowercased the
        // same way; for example, the query "News" finds "BBC NEWS".
        this.query = query.toLowerCase(Locale.ROOT);
        this.listener = listener;
        // The search kind is chosen by the listener's type: only a SearchResultsCallback gets
        // channels.
        this.live = listener instanceof app.clicks.SearchResultsCallback;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            if (playlist) {
                JSONArray entries = new JSONArray(new AppPreferences(context, 0).getString("json_playlist", "[]"));
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    String url = entry.optString("url");
                    // A channel search keeps only URLs with neither "/series/" nor, by the next
                    // test, "/movie/"; a movie search keeps only URLs with "/movie/", so
                    // ".../movie/5.mp4" is kept only when live is false.
                    if (live && url.contains("/series/")) {
                        continue;
                    }
                    if (matches(entry) && live != url.contains("/movie/")) {
                        items.add(live ? new ChannelItem(url, entry.optString("name"), entry.optString("logo"))
                                : new MovieItem(url, entry.optString("name"), entry.optString("logo"), ""));
                    }
                }
                // The playlist branch never contacts the provider, so it reports "1" even when the
                // stored playlist is the default "[]".
                return "1";
            }
            JSONArray streams = fetch(context, live ? "get_live_streams" : "get_vod_streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject entry = streams.getJSONObject(i);
                if (!matches(entry)) {
                    continue;
                }
                if (live) {
                    ChannelItem item = new ChannelItem(entry.optString("stream_id"), entry.optString("name"), entry.optString("stream_icon"));
                    item.epgId = entry.optString("epg_channel_id");
                    item.categoryId = entry.optString("category_id");
                    item.archive = entry.optString("tv_archive");
                    item.adultFlag = entry.optString("is_adult");
                    items.add(item);
                } else {
                    items.add(new MovieItem(entry.optString("stream_id"), entry.optString("name"), entry.optString("stream_icon"), entry.optString("rating")));
                }
            }
            return "1";
        } catch (Exception e) {
            // Any failure yields "0", for example when the body is not a JSON array because
            // sendRequest returned "" for a failed request; rows added before the failure stay in
            // items.
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        listener.onListLoaded((String) status, items);
    }

    /**
     * Substring match on the lowercased name; an entry without "name" compares "" and matches only
     * an empty query.
     */
    boolean matches(JSONObject entry) {
        return entry.optString("name").toLowerCase(Locale.ROOT).contains(query);
    }

    /** The stream lists that are kept, and for each its stored JSON, size and download date keys (StreamLoadTask kind 2). */
    public static final List<String> LISTS = Arrays.asList("get_live_streams", "get_vod_streams", "get_series");
    /**
     * Row i holds the JSON, size and date keys for entry i of LISTS, so the two must stay in the
     * same order.
     */
    static final String[][] KEYS = {{"json_live", "live_size_all", "date_tv"}, {"json_movie", "movie_size_all", "date_movies"},
            {"json_series", "series_size_all", "date_series"}};

    /** One list of the logged-in provider account: player_api.php with action. */
    public static JSONArray fetch(Context context, String action) throws Exception {
        return fetch(context, action, null);
    }

    /**
     * One list of the account, of one category when categoryId is given. A stream list (LISTS) is
     * read from its stored copy once its first full download stored it with its size and date; the
     * start-up refresh renews that copy.
     */
    public static JSONArray fetch(Context context, String action, String categoryId) throws Exception {
        ConfigHelper settings = new ConfigHelper(context, 16);
        AppPreferences storedLists = new AppPreferences(context, 0);
        int listIndex = LISTS.indexOf(action);
        // Actions outside LISTS, such as category or info requests, get "" here and are always
        // downloaded.
        String stored = listIndex < 0 ? "" : storedLists.getString(KEYS[listIndex][0], "");
        if (stored.isEmpty()) {
            String body = AppConstants.sendRequest(settings.getApiUrl("player_api.php"), categoryId == null
                    ? AppConstants.buildApiRequest(action, settings.getUserName(), settings.getUserPassword())
                    : AppConstants.buildApiRequest(action, "category_id", categoryId, settings.getUserName(), settings.getUserPassword()));
            JSONArray array = new JSONArray(body);
            // Only a full, non-empty list is stored, because a category query would store a
            // partial list; after an empty answer nothing is kept, so the next call downloads
            // again.
            if (listIndex >= 0 && categoryId == null && array.length() > 0) {
                storedLists.setString(KEYS[listIndex][0], body);
                storedLists.setInt(KEYS[listIndex][1], array.length());
                // The date goes through ConfigHelper's editor rather than AppPreferences, as
                // day-month-year followed by 24-hour hours, minutes and seconds.
                settings.editor.putString(KEYS[listIndex][2], new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date())).apply();
            }
            return array;
        }
        // Once stored, the copy is reused for every call: a category query filters it locally by
        // "category_id", and a call without categoryId returns every row.
        JSONArray all = new JSONArray(stored);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (categoryId == null || categoryId.equals(all.getJSONObject(i).optString("category_id"))) {
                rows.put(all.get(i));
            }
        }
        return rows;
    }
}
