/*
 * Fills entries on the worker thread while parsing line by line. onPostExecute then gives the
 * listener the status, a second argument and a copy of the entries; the second argument is the
 * source on success or the error text on failure. A URL source must answer HTTP 200, and an opened
 * connection is disconnected in every case.
 */
package app.task;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.MovieLoadCallback;
import app.util.BackgroundTask;

/**
 * Reads an M3U playlist from a picked file (fileMode TRUE, a content uri) or a URL and parses its
 * entries: each "#EXTINF" line gives the name (after the last comma), tvg-logo and group-title,
 * and the next non-comment line the stream URL. The entries go to the listener with status "1",
 * or "0" and the error text.
 */
public class PlaylistLoadTask extends BackgroundTask {
    /**
     * Matches key="value" attributes such as tvg-logo="a.png"; a value cannot contain a double
     * quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z-]+)=\"([^\"]*)\"");

    /** One playlist entry, stored as JSON (json_playlist) by AppPreferences.insertPlaylists. */
    public static class Entry {
        public String name;
        public String url;
        public String logo = "";
        public String group = "";
    }

    public final Context context;
    public final Boolean fileMode;
    public final String source;
    public final MovieLoadCallback listener;
    private final ArrayList<Entry> entries = new ArrayList<>();
    private String message = "";

    public PlaylistLoadTask(Context context, Boolean fileMode, String source, MovieLoadCallback listener) {
        this.context = context;
        this.fileMode = fileMode;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground() {
        HttpURLConnection connection = null;
        try {
            InputStream input;
            // Boolean.TRUE.equals treats a null fileMode as URL mode instead of failing on
            // unboxing.
            if (Boolean.TRUE.equals(fileMode)) {
                input = context.getContentResolver().openInputStream(Uri.parse(source));
            } else {
                connection = (HttpURLConnection) new URL(source).openConnection();
                // Any status other than 200 ends the task with a message such as "HTTP 404".
                if (connection.getResponseCode() != 200) {
                    message = "HTTP " + connection.getResponseCode();
                    return "0";
                }
                input = connection.getInputStream();
            }
            // The stream is read as UTF-8 and closed by the try-with-resources even when parse
            // throws.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
                parse(reader);
            }
            return "1";
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            message = String.valueOf(e.getMessage());
            return "0";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void parse(BufferedReader reader) throws java.io.IOException {
        Entry pending = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                pending = new Entry();
                // The name is whatever follows the last comma, and attributes are read only before
                // it. For example, #EXTINF:-1 tvg-logo="a.png" group-title="News",BBC One gives
                // the name "BBC One" and the group "News", while a title "Foo, Bar" would give
                // only "Bar".
                int comma = line.lastIndexOf(',');
                pending.name = comma >= 0 ? line.substring(comma + 1).trim() : "";
                Matcher m = ATTRIBUTE.matcher(comma >= 0 ? line.substring(0, comma) : line);
                while (m.find()) {
                    if (m.group(1).equals("tvg-logo")) {
                        pending.logo = m.group(2);
                    } else if (m.group(1).equals("group-title")) {
                        pending.group = m.group(2);
                    } else if (m.group(1).equals("tvg-name") && pending.name.isEmpty()) {
                        pending.name = m.group(2);
                    }
                }
            } else if (!line.isEmpty() && !line.startsWith("#") && pending != null) {
                pending.url = line;
                entries.add(pending);
                pending = null;
            }
        }
    }

    @Override
    public void onPostExecute(Object status) {
        // The listener gets a copy of entries, so changes it makes to its list do not reach this
        // task's list.
        listener.onLoginResult((String) status, "1".equals(status) ? source : message, new ArrayList<>(entries));
    }
}
