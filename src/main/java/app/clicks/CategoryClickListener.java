package app.clicks;

import android.content.Intent;

import app.adapter.ItemCallback;
import app.item.CategoryItem;
import listener.EpisodeSelectListener;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.LiveTvActivity;

/** A live category passed the ad gate: the live channels open. A tap on the list asks the screen's ApiClient first. */
public class CategoryClickListener implements EpisodeSelectListener, ItemCallback {
    public final CategoriesActivity activity;

    public CategoryClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        activity.apiClient.select(position);
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= activity.categories.size()) {
            return;
        }
        CategoryItem item = (CategoryItem) activity.categories.get(position);
        activity.startActivity(new Intent(activity, LiveTvActivity.class).putExtra("cat_id", item.id).putExtra("cat_name", item.name));
    }
}
