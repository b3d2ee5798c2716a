/*
 * Fetches one category list in the background and reports it. onStart fires first, the fetch and
 * filtering run in doInBackground, and onListLoaded then receives "1" with the kept categories or
 * "0" after any exception.
 */
package task;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.task.ItemSearchTask;
import app.database.DeviceAdapter;
import app.item.CategoryItem;
import app.listeners.ItemsHandler;
import app.util.BackgroundTask;

/** Loads the provider's categories of one kind (1 live, 2 movies, 3 series) as CategoryItems, less the hidden ones. */
public class DataLoadTask extends BackgroundTask {
    /**
     * Both arrays are indexed by kind, so index 0 is unused. A kind outside 1 to 3 either fetches
     * an empty action or throws inside the try, which reports "0".
     */
    private static final String[] ACTIONS = {"", "get_live_categories", "get_vod_categories", "get_series_categories"};
    private static final String[] FILTERS = {"", "filter_live", "filter_movie", "filter_series"};
    public final Context context;
    public final int kind;
    public final ItemsHandler listener;
    private final ArrayList<CategoryItem> list = new ArrayList<>();

    public DataLoadTask(Context context, int kind, ItemsHandler listener) {
        this.context = context;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            JSONArray array = ItemSearchTask.fetch(context, ACTIONS[kind]);
            // Categories hidden on FilterCategoriesActivity (filter_live/movie/series) are left out.
            DeviceAdapter db = new DeviceAdapter(context);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // A category without category_id is checked as the empty string.
                if (!db.isFiltered(FILTERS[kind], o.optString("category_id"))) {
                    list.add(new CategoryItem(o));
                }
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        // The list is reported even on failure, and it may then hold the entries added before the
        // exception.
        listener.onListLoaded((String) status, list);
    }
}
