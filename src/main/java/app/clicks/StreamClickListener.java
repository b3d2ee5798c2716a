/*
 * Opens one of the single-stream home's screens, picked by indexing SCREENS with the kind set at
 * construction.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SingleStreamActivity;

/** Buttons of the single-stream home: 0 live TV, 1 series, 2 movies, 3 catch-up, 4 settings. */
public class StreamClickListener implements View.OnClickListener {
    /**
     * Order matters: index 0 is live TV through index 4, settings, so kind 2 opens MovieActivity.
     * A kind outside 0 to 4 throws ArrayIndexOutOfBoundsException on click.
     */
    private static final Class<?>[] SCREENS = {LiveTvActivity.class, SeriesActivity.class, MovieActivity.class, CatchUpActivity.class, SettingActivity.class};
    public final SingleStreamActivity activity;
    public final int kind;

    public StreamClickListener(SingleStreamActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SCREENS[kind]));
    }
}
