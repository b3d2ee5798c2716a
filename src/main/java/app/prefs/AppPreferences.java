package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Cached provider data in the preferences file "APPLICATION_ID_js_streambox5": the JSON of the
 * live, movie and series lists (json_live, json_movie, json_series), their sizes, the time of the
 * last refresh (update_date) and the loaded M3U playlist (json_playlist).
 */
public class AppPreferences {

    public static final String PREFS_NAME = "APPLICATION_ID_js_streambox5";

    public final SharedPreferences preferences;

    public AppPreferences(Context context, int kind) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getLiveSize() {
        return preferences.getInt("live_size_all", 0);
    }

    public int getMovieSize() {
        return preferences.getInt("movie_size_all", 0);
    }

    public int getSeriesSize() {
        return preferences.getInt("series_size_all", 0);
    }

    /** Whether the next episode starts by itself. */
    public boolean isEpgAutoplay() {
        return preferences.getBoolean("is_autoplay_watch", true);
    }

    public void setEpgAutoplay(boolean autoplay) {
        preferences.edit().putBoolean("is_autoplay_watch", autoplay).apply();
    }

    /** Stores the channels of a loaded M3U playlist. */
    public void insertPlaylists(ArrayList list) {
        setString("json_playlist", new Gson().toJson(list));
    }
}
