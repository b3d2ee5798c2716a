/*
 * Reuses ItemSearchTask's query lowercasing, matching, items list and listener calls, and replaces
 * only the search step. get_series comes through fetch, so a stored copy is filtered locally, and
 * each match becomes a ChannelItem2 built from name, series_id, cover and rating.
 */
package app.task;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import app.item.ChannelItem2;
import app.listeners.ScrollListener;

/** Searches the provider's series (get_series) by name. */
public class SeriesSearchTask extends ItemSearchTask {

    public SeriesSearchTask(Context context, String query, ScrollListener listener) {
        super(context, false, query, listener);
    }

    @Override
    public String doInBackground() {
        try {
            JSONArray series = fetch(context, "get_series");
            for (int i = 0; i < series.length(); i++) {
                JSONObject entry = series.getJSONObject(i);
                if (matches(entry)) {
                    items.add(new ChannelItem2(entry.optString("name"), entry.optString("series_id"), entry.optString("cover"), entry.optString("rating")));
                }
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }
}
