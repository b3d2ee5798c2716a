package app.clicks;

import android.content.Intent;

import app.adapter.ItemCallback;
import app.item.CategoryItem;
import listener.EpisodeSelectListener;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;

/** A catch-up channel passed the ad gate: its archived programmes open. A tap on the list asks the screen's ApiClient first. */
public class LiveCatchUpCallback implements EpisodeSelectListener, ItemCallback {
    public final CatchUpLiveActivity activity;

    public LiveCatchUpCallback(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        activity.adapter.select(position);
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= activity.items.size()) {
            return;
        }
        CategoryItem item = (CategoryItem) activity.items.get(position);
        activity.startActivity(new Intent(activity, CatchUpEpgActivity.class).putExtra("stream_id", item.id).putExtra("stream_name", item.name));
    }
}
