package lantevik.streambox.activity;

import android.content.Context;

import androidx.nemosofts.ActivityHost;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;

import app.task.ItemSearchTask;
import app.adapter.CategoryAdapter;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.CategoryItem;
import app.item.ProgramEntry;
import app.network.ApiRequest;
import app.player.ActionDispatcher;
import app.util.AppConstants;
import app.util.BackgroundTask;

import lantevik.streambox.R;

/**
 * Loads one player_api.php action of the stored account off the main thread and hands the parsed
 * rows, a page at a time when a limit is given, to the screen's result listener ("1" = loaded,
 * "0" = failed), the way the screens' load listeners take them.
 */
final class XtreamLoader extends BackgroundTask {

    /** Turns one JSON row into the item the screen's adapter shows. */
    interface Row {
        Object parse(JSONObject o) throws Exception;
    }

    /** Turns the whole answer into rows, for answers that are not a plain array. */
    interface Parser {
        void parse(String body, ArrayList out) throws Exception;
    }

    interface Result {
        void onResult(String status, ArrayList list);
    }

    final ConfigHelper helper;
    final String action;
    final String key;
    final String value;
    final Parser parser;
    final Result result;
    final ArrayList list = new ArrayList();
    int page = 0;
    int limit = 0;

    XtreamLoader(Context context, String action, String key, String value, Parser parser, Result result) {
        this.helper = new ConfigHelper(context, 16);
        this.action = action;
        this.key = key;
        this.value = value;
        this.parser = parser;
        this.result = result;
    }

    /** Parser for a plain JSON array, or for the array under arrayKey of a JSON object. */
    static Parser rows(String arrayKey, Row row) {
        return (body, out) -> {
            Object json = new JSONTokener(body).nextValue();
            JSONArray array = json instanceof JSONArray ? (JSONArray) json
                    : ((JSONObject) json).optJSONArray(arrayKey);
            for (int i = 0; array != null && i < array.length(); i++) {
                Object item = row.parse(array.getJSONObject(i));
                if (item != null) {
                    out.add(item);
                }
            }
        };
    }

    /** Parser for a get_short_epg answer: its epg_listings as programmes. */
    static Parser shortEpg() {
        return rows("epg_listings", o -> new ProgramEntry(o.getString("title"),
                o.optString("start_timestamp"), o.optString("stop_timestamp")));
    }

    /** Parser for a category list, leaving out the categories hidden in filterTable. */
    static Parser categories(Context context, String filterTable) {
        DeviceAdapter db = new DeviceAdapter(context);
        return rows(null, o -> db.isFiltered(filterTable, o.getString("category_id")) ? null
                : new CategoryItem(o));
    }

    /**
     * The live categories (hidden ones left out) in the screen's category list; a tap and the
     * first load go to onCategory.onItemClick, no category at all runs onNone.
     */
    static CategoryAdapter liveCategories(ActivityHost activity, ArrayList<CategoryItem> categories,
                                          ActionDispatcher onCategory, Runnable onNone) {
        RecyclerView categoryRecycler = activity.findViewById(R.id.screen_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        CategoryAdapter adapter = new CategoryAdapter(activity, categories, onCategory::onItemClick);
        categoryRecycler.setAdapter(adapter);
        new XtreamLoader(activity, "get_live_categories", null, null, categories(activity, "filter_live"),
                (status, list) -> {
                    categories.addAll(list);
                    if (categories.isEmpty()) {
                        onNone.run();
                    } else {
                        onCategory.onItemClick(0);
                    }
                }).execute();
        return adapter;
    }

    /** Only rows from (page-1)*limit on, at most limit of them; page counts from 1. */
    XtreamLoader page(int page, int limit) {
        this.page = page;
        this.limit = limit;
        return this;
    }

    @Override
    public String doInBackground() {
        try {
            ApiRequest request = key == null
                    ? AppConstants.buildApiRequest(action, helper.getUserName(), helper.getUserPassword())
                    : AppConstants.buildApiRequest(action, key, value, helper.getUserName(), helper.getUserPassword());
            String body = ItemSearchTask.LISTS.contains(action) ? ItemSearchTask.fetch(helper.context, action, value).toString()
                    : AppConstants.sendRequest(helper.getApiUrl("player_api.php"), request);
            ArrayList all = new ArrayList();
            parser.parse(body, all);
            if (limit > 0) {
                int from = Math.min(all.size(), (Math.max(page, 1) - 1) * limit);
                all = new ArrayList(all.subList(from, Math.min(all.size(), from + limit)));
            }
            list.addAll(all);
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
