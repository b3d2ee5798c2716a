/*
 * Collects the series screen's callbacks in one object: activity results, category and item
 * selections, and reload and refresh requests. Each call is forwarded to the series activity,
 * which owns the category index, the item list and the loading.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;

import app.adapter.IndexCallback;
import app.adapter.OnItemSelectListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import helper.AdCloseListener;
import helper.AdLoadListener;
import app.item.ChannelItem2;
import listener.EpisodeSelectListener;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.SeriesActivity;

public final class SeriesActivityHandler implements ActivityResultCallback, OnItemSelectListener, AdCloseListener, EpisodeSelectListener, AdLoadListener, IndexCallback {

    /**
     * Only the value 1 routes selections to apiClient; every other value treats the position as a
     * category index.
     */
    public final int mode; // 1 passes selections to the series helper, otherwise selects a category
    public final SeriesActivity activity;
    public SeriesActivityHandler(SeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;

        // The screen is rebuilt only when the launched activity returned OK with a data intent. A
        // cancelled result, or one without data, changes nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (activityResult.getData() != null) {
                activity.recreate();
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        switch (mode) {

            case 1:
                activity.apiClient.select(position);
                break;
            default:
                // Selecting the category already shown is ignored, so it does not reload; onReload
                // is the path that forces a reload of the current index.
                if (activity.selectedIndex != position) {
                    activity.selectCategory(position);
                }
                break;
        }

    }

    @Override
    public void onReload() {
        activity.selectCategory(activity.selectedIndex);
    }

    @Override
    public void onItemClick(int index) {
        Intent intent = new Intent(activity, DetailsSeriesActivity.class);
        // index must be a valid position in the activity's items, which are read as series
        // entries.
        intent.putExtra("series_id", ((ChannelItem2) activity.items.get(index)).id);
        intent.putExtra("series_name", ((ChannelItem2) activity.items.get(index)).name);
        intent.putExtra("series_rating", ((ChannelItem2) activity.items.get(index)).rating);
        intent.putExtra("series_cover", ((ChannelItem2) activity.items.get(index)).cover);
        activity.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        activity.loadSeries();
    }
}
