package app.clicks;

import android.content.Intent;

import app.adapter.ItemCallback;
import app.item.CategoryItem;
import listener.EpisodeSelectListener;
import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;

/** A catch-up category passed the ad gate: its channels with an archive open. A tap on the list asks the screen's ApiClient first. */
public class CatchUpCallback implements EpisodeSelectListener, ItemCallback {
    public final CatchUpActivity activity;

    public CatchUpCallback(CatchUpActivity activity) {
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
        activity.startActivity(new Intent(activity, CatchUpLiveActivity.class).putExtra("cat_id", item.id).putExtra("cat_name", item.name));
    }
}
