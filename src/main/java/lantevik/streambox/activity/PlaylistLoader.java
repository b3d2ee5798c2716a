package lantevik.streambox.activity;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.database.DeviceAdapter;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.item.MovieItem;
import app.prefs.AppPreferences;
import app.util.BackgroundTask;

/**
 * Reads the stored M3U playlist (json_playlist: entries with name, url, logo and group; an url
 * with "/movie/" is a movie, one with "/series/" an episode, any other a live channel) off the main thread. With no group it
 * gives the group names as categories; with "01"/"02" the favourites/recents of the database;
 * else a page of that group's entries (ChannelItem or MovieItem whose id is the stream URL).
 */
final class PlaylistLoader extends BackgroundTask {

    final Context context;
    final boolean movies;
    final String group;
    final int page;
    final int limit;
    final XtreamLoader.Result result;
    final ArrayList list = new ArrayList();
    /** What the VOD screen lists: "/movie/" entries, or "/series/" ones for the series entry. */
    String vodPath = "/movie/";

    PlaylistLoader(Context context, boolean movies, String group, int page, int limit, XtreamLoader.Result result) {
        this.context = context;
        this.movies = movies;
        this.group = group;
        this.page = page;
        this.limit = limit;
        this.result = result;
    }

    @Override
    public String doInBackground() {
        try {
            if ("01".equals(group) || "02".equals(group)) {
                if (page == 1) {
                    list.addAll(new DeviceAdapter(context).getItems(("01".equals(group) ? "fav_" : "recent_")
                            + (movies ? "movie" : "live"), 0));
                }
                return "1";
            }
            JSONArray entries = new JSONArray(new AppPreferences(context, 0).getString("json_playlist", "[]"));
            LinkedHashSet<String> groups = new LinkedHashSet<>();
            ArrayList items = new ArrayList();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject o = entries.getJSONObject(i);
                String url = o.optString("url");
                if (movies ? !url.contains(vodPath) : url.contains("/movie/") || url.contains("/series/")) {
                    continue;
                }
                groups.add(o.optString("group", ""));
                if (o.optString("group", "").equals(group)) {
                    items.add(movies ? new MovieItem(url, o.optString("name"), o.optString("logo"), "")
                            : new ChannelItem(url, o.optString("name"), o.optString("logo")));
                }
            }
            if (group == null) {
                for (String name : groups) {
                    list.add(new CategoryItem(name, name));
                }
            } else {
                int from = Math.min(items.size(), (page - 1) * limit);
                list.addAll(items.subList(from, Math.min(items.size(), from + limit)));
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        result.onResult((String) status, list);
    }
}
