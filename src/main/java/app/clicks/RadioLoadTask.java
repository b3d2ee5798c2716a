/*
 * Fetches all live streams and keeps those whose stream_type is "radio_streams". Each kept entry
 * becomes a ChannelItem holding its live URL, name and icon. The task then replaces
 * RadioActivity's list and refreshes its adapter.
 */
package app.clicks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.task.ItemSearchTask;
import app.helper.ConfigHelper;
import app.item.ChannelItem;
import app.util.BackgroundTask;
import lantevik.streambox.activity.RadioActivity;

/** Lists the provider's radio stations (live streams of type "radio_streams"), each id its stream URL. */
public class RadioLoadTask extends BackgroundTask {
    public final RadioActivity activity;
    private final ArrayList<ChannelItem> list = new ArrayList<>();

    public RadioLoadTask(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground() {
        try {
            ConfigHelper settings = new ConfigHelper(activity, 16);
            JSONArray streams = ItemSearchTask.fetch(activity, "get_live_streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject entry = streams.getJSONObject(i);
                // The constant is compared first, so an entry without stream_type (an empty string
                // from optString) is skipped.
                if ("radio_streams".equals(entry.optString("stream_type"))) {
                    list.add(new ChannelItem(settings.getLiveUrl(entry.optString("stream_id")),
                            entry.optString("name"), entry.optString("stream_icon")));
                }
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // The result is not checked, so a failed fetch still clears the shown list and shows
        // whatever was read before the failure.
        if (activity.isFinishing()) {
            return;
        }
        activity.radioList.clear();
        activity.radioList.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }
}
