/*
 * Reacts to taps on FilterActivity's two lists, choosing the action by the kind set at
 * construction.
 */
package app.clicks;

import android.content.Intent;

import app.adapter.IndexCallback;
import app.adapter.SelectionCallback;
import app.constants.ApiConstants;
import app.item.CategoryItem;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;

/** Taps on the live filter screen: kind 1 a channel (plays the shown list from it), kind 2 a category. */
public class ItemClickCallback implements SelectionCallback, IndexCallback {
    public final FilterActivity activity;
    public final int kind;

    public ItemClickCallback(FilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPositionSelected(int position) {
        if (kind == 1) {
            // ApiConstants.liveList and livePosition are static, shared state. They are refilled
            // from the screen's itemList before ExoPlayerLiveActivity starts.
            ApiConstants.liveList.clear();
            ApiConstants.liveList.addAll(activity.itemList);
            ApiConstants.livePosition = position;
            activity.startActivity(new Intent(activity, ExoPlayerLiveActivity.class));
            return;
        }
        // Any kind other than 1 treats the position as a category. The stored id, the adapter's
        // highlight and the reload all follow it.
        activity.selectedCategoryId = ((CategoryItem) activity.categoryList.get(position)).id;
        activity.selectedPosition = position;
        activity.categoryAdapter.setSelectedPosition(position);
        activity.reload();
    }
}
