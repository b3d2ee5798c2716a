package app.clicks;

import android.content.Intent;

import app.adapter.IndexCallback;
import app.adapter.SelectionCallback;
import app.constants.ApiConstants;
import app.dialog.DialogHolder;
import app.item.CategoryItem;
import app.util.AppConstants;
import helper.AdLoadListener;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;

/**
 * Taps on the playlist filter screen: kind 2 a group (an adult one asks for the parental PIN
 * first), kind 3 the PIN was accepted (the group loads), kind 4 a channel (plays the shown list).
 */
public class SectionCallback implements SelectionCallback, IndexCallback, AdLoadListener {
    public final FilterPlaylistActivity activity;
    public final int kind;

    public SectionCallback(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPositionSelected(int position) {
        if (kind == 4) {
            ApiConstants.liveList.clear();
            ApiConstants.liveList.addAll(activity.itemList);
            ApiConstants.livePosition = position;
            activity.startActivity(new Intent(activity, ExoPlayerLiveActivity.class));
            return;
        }
        activity.selectedCategory = ((CategoryItem) activity.categoryList.get(position)).name;
        activity.selectedPosition = position;
        activity.categoryAdapter.setSelectedPosition(position);
        if (AppConstants.isLockedCategory(activity.selectedCategory)) {
            DialogHolder.showRestrictedDialog(activity, position, new SectionCallback(activity, 3));
        } else {
            activity.reload();
        }
    }

    @Override
    public void onRefresh() {
        activity.reload();
    }
}
