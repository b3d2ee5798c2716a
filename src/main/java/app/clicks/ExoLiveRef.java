package app.clicks;

import lantevik.streambox.activity.ExoPlayerLiveActivity;

/** The live player, as listener of its channel list (ClickDispatcher 10). */
public class ExoLiveRef {
    public final ExoPlayerLiveActivity activity;

    public ExoLiveRef(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }
}
