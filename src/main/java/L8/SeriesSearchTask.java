package L8;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.item.ChannelItem2;
import app.listeners.ScrollListener;
import app.util.BackgroundTask;

/** Searches the provider's series (get_series) by name. */
public class SeriesSearchTask extends BackgroundTask {
    public final Context context;
    public final String query;
    public final ScrollListener listener;
    public final ArrayList items = new ArrayList();

    public SeriesSearchTask(Context context, String query, ScrollListener listener) {
        this.context = context;
        this.query = query.toLowerCase(Locale.ROOT);
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            JSONArray series = ItemSearchTask.fetch(context, "get_series");
            for (int i = 0; i < series.length(); i++) {
                JSONObject o = series.getJSONObject(i);
                if (o.optString("name").toLowerCase(Locale.ROOT).contains(query)) {
                    items.add(new ChannelItem2(o.optString("name"), o.optString("series_id"), o.optString("cover"), o.optString("rating")));
                }
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        listener.onListLoaded((String) status, items);
    }
}
