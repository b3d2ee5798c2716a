package app.clicks;

import app.adapter.IndexCallback;
import lantevik.streambox.activity.MovieActivity;

/** A category tap on the movie screen (kind 1): that category's movies load. */
public class CategoryItemListener implements IndexCallback {
    public final MovieActivity activity;
    public final int kind;

    public CategoryItemListener(MovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPositionSelected(int position) {
        activity.selectCategory(position);
    }
}
