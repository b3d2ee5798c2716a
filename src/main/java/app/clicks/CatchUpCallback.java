package app.clicks;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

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
        activity.apiClient.select(position);
    }

    @Override
    public void onItemClick(int position) {
        open(activity, activity.items, position, CatchUpLiveActivity.class, "cat_id", "cat_name");
    }

    /** Opens screen for the item at position of items (if there is one), its id and name under idKey and nameKey. */
    static void open(Activity activity, ArrayList items, int position, Class<?> screen, String idKey, String nameKey) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        CategoryItem item = (CategoryItem) items.get(position);
        activity.startActivity(new Intent(activity, screen).putExtra(idKey, item.id).putExtra(nameKey, item.name));
    }
}
