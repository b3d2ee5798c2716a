/*
 * Follows BackgroundTask's order. onPreExecute shows the screen's progress dialog, doInBackground
 * fills a private list and returns "1" or "0", and onPostExecute appends that list to the screen's
 * items and sets a new ItemAdapter. kind chooses the screen type: the activity must be a
 * CatchUpActivity for kind 0 and a CatchUpLiveActivity for any other kind, or the casts throw. An
 * exception during the load returns "0" with whatever was added so far, and onPostExecute shows
 * that without reading the status.
 */
package app.clicks;

import android.app.Activity;

import androidx.nemosofts.utils.DeviceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.task.ItemSearchTask;
import app.adapter.ItemAdapter;
import app.item.CategoryItem;
import app.util.BackgroundTask;
import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;

/**
 * Catch-up lists from the provider: kind 0 the live categories (CatchUpActivity), kind 2 the
 * channels of one category that keep an archive (tv_archive 1, CatchUpLiveActivity), each row a
 * CategoryItem of id and name. A tap goes through the screen's ad gate (ApiClient) to its callback.
 */
public class CatchUpTask extends BackgroundTask {
    public final Activity activity;
    public final int kind;
    /**
     * Filled only in the background step, so the screen's own lists change only in onPostExecute.
     */
    private final ArrayList<CategoryItem> list = new ArrayList<>();

    public CatchUpTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPreExecute() {
        if (kind == 0) {
            ((CatchUpActivity) activity).progressDialog.show();
        } else {
            ((CatchUpLiveActivity) activity).progressDialog.show();
        }
    }

    @Override
    public String doInBackground() {
        try {
            if (kind == 0) {
                CategoryLoader.readCategories(activity, list);
                return "1";
            }
            JSONArray array = ItemSearchTask.fetch(activity, "get_live_streams", ((CatchUpLiveActivity) activity).categoryId);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // Only channels whose tv_archive is "1" are kept. A missing field gives "" from
                // optString, which drops the channel.
                if ("1".equals(entry.optString("tv_archive"))) {
                    // The stream id fills the CategoryItem id field.
                    list.add(new CategoryItem(entry.optString("stream_id"), entry.optString("name")));
                }
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // A closed screen is left alone, including its dialog.
        if (activity.isFinishing()) {
            return;
        }
        // The TV-box flag goes to ItemAdapter for both screens.
        boolean tv = DeviceUtils.isTvBox(activity);
        if (kind == 0) {
            CatchUpActivity screen = (CatchUpActivity) activity;
            screen.progressDialog.dismiss();
            // addAll keeps the screen's own list object, which the new adapter then shares.
            screen.items.addAll(list);
            // Only the categories screen keeps its adapter in a field; the live screen sets its
            // adapter straight on the list.
            screen.itemAdapter = new ItemAdapter(tv, screen.items, new CatchUpCallback(screen));
            screen.recyclerView.setAdapter(screen.itemAdapter);
            screen.updateContent();
        } else {
            CatchUpLiveActivity screen = (CatchUpLiveActivity) activity;
            screen.progressDialog.dismiss();
            screen.items.addAll(list);
            screen.recyclerView.setAdapter(new ItemAdapter(tv, screen.items, new LiveCatchUpCallback(screen)));
            screen.updateContent();
        }
    }
}
