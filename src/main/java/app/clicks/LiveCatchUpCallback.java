package app.clicks;

import app.adapter.ItemCallback;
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
        activity.apiClient.select(position);
    }

    @Override
    public void onItemClick(int position) {
        CatchUpCallback.open(activity, activity.items, position, CatchUpEpgActivity.class, "stream_id", "stream_name");
    }
}
