/*
 * Runs as a background task. onPreExecute tells the handler a load began, doInBackground builds
 * the whole list for the filter and keeps only the requested page of it, and onPostExecute passes
 * the status and that page to the handler. load() simply starts execute(), and cancel() only
 * suppresses the final report; it does not stop the work.
 */
package loader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.task.ItemSearchTask;
import app.callback.ItemsHandler;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.ChannelItem2;
import app.item.DownloadCallback;
import app.util.AppConstants;
import app.util.BackgroundTask;
import lantevik.streambox.activity.SeriesActivity;

/**
 * One page of series (ChannelItem2) for the series screen: filter 0 the provider's series of the
 * category ("0" for all, get_series), 1 the favourites, 2 the recently watched, 3 the downloaded episodes.
 * Pages hold "movie_limit" entries (20 by default). A cancelled load reports nothing.
 */
public class SeriesLoader extends BackgroundTask {
    public final SeriesActivity activity;
    public final int page;
    public final String categoryId;
    public final int filter;
    public final ItemsHandler listener;
    private final ArrayList<Object> list = new ArrayList<>();
    /**
     * Volatile so that a cancel set on one thread is seen when onPostExecute reads the flag.
     */
    private volatile boolean cancelled;

    public SeriesLoader(SeriesActivity activity, int page, String categoryId, int filter, ItemsHandler listener) {
        this.activity = activity;
        this.page = page;
        this.categoryId = categoryId;
        this.filter = filter;
        this.listener = listener;
    }

    public void load() {
        execute();
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            ConfigHelper settings = new ConfigHelper(activity, 16);
            int limit = settings.preferences.getInt("movie_limit", 20);
            ArrayList<Object> all = new ArrayList<>();
            // Favourites and recents come from the local store's tables; only filter 0 reaches the
            // network, and filter 3 or any other value falls through to the downloads branch.
            if (filter == 1 || filter == 2) {
                all.addAll(new DeviceAdapter(activity).getItems(filter == 1 ? "fav_series" : "recent_series", 0));
            } else if (filter == 0) {
                // The category "0" is sent as null, so the fetch asks for series of every
                // category.
                JSONArray array = ItemSearchTask.fetch(activity, "get_series", "0".equals(categoryId) ? null : categoryId);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    all.add(new ChannelItem2(o.optString("name"), o.optString("series_id"), o.optString("cover"), o.optString("rating")));
                }
            } else {
                for (DownloadCallback download : new DeviceAdapter(activity).getDownloads()) {
                    // Only downloads whose URL contains "/series/" count. The download id stands
                    // in the series id slot and the rating is left empty.
                    if (download.url.contains("/series/")) {
                        all.add(new ChannelItem2(download.name, download.id, download.image, ""));
                    }
                }
            }
            // Page is 1-based. With 45 entries and a limit of 20, page 3 gives from = min(45, 40)
            // = 40 and a slice of 5, and page 4 gives from = 45 and an empty slice. Page 0 gives a
            // negative start, subList throws and the status becomes "0".
            int from = Math.min(all.size(), (page - 1) * limit);
            list.addAll(all.subList(from, Math.min(all.size(), from + limit)));
            return "1";
        } catch (Exception e) {
            // Any exception comes before the page is copied, so a failure always reports an empty
            // list.
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        if (!cancelled) {
            listener.onResult((String) status, list);
        }
    }
}
