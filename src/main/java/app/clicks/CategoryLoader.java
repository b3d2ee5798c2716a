/*
 * Fetches the provider's live categories, drops the ones the device database marks under
 * "filter_live", and hands the rest to CategoriesActivity's grid. onPreExecute shows the
 * activity's progress dialog. doInBackground fills a private list through readCategories.
 * onPostExecute appends that list to activity.categories and builds an ItemAdapter whose taps go
 * to a CategoryClickListener.
 */
package app.clicks;

import android.content.Context;

import androidx.nemosofts.utils.DeviceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.task.ItemSearchTask;
import app.adapter.ItemAdapter;
import app.database.DeviceAdapter;
import app.item.CategoryItem;
import app.util.BackgroundTask;
import lantevik.streambox.activity.CategoriesActivity;

/** Loads the provider's live categories into the category grid; a tap goes through the ad gate. */
public class CategoryLoader extends BackgroundTask {
    public final CategoriesActivity activity;
    public final int kind;
    /**
     * Filled in doInBackground and copied once into activity.categories in onPostExecute.
     */
    private final ArrayList<CategoryItem> list = new ArrayList<>();

    public CategoryLoader(CategoriesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    public String doInBackground() {
        try {
            readCategories(activity, list);
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    /** Adds the provider's live categories but the hidden ones to list, each a CategoryItem of its answer entry (also for CatchUpTask). */
    static void readCategories(Context context, ArrayList<CategoryItem> list) throws Exception {
        JSONArray array = ItemSearchTask.fetch(context, "get_live_categories");
        DeviceAdapter db = new DeviceAdapter(context);
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            // optString gives an empty string for an entry without category_id, and that empty
            // string is what gets looked up. For example, with three entries of which one is
            // filtered, two are added.
            if (!db.isFiltered("filter_live", entry.optString("category_id"))) {
                list.add(new CategoryItem(entry));
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // On a closed screen the dialog and list stay untouched. The result string is not checked,
        // so after a failed fetch any entries read before the failure are still shown.
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        activity.categories.addAll(list);
        activity.adapter = new ItemAdapter(DeviceUtils.isTvBox(activity), activity.categories, new CategoryClickListener(activity));
        activity.recyclerView.setAdapter(activity.adapter);
        activity.updateCategoryView();
    }
}
