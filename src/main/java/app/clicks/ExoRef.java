package app.clicks;

import lantevik.streambox.activity.ExoPlayerActivity;

/** The video player, as listener of its video list (ClickDispatcher 14). */
public class ExoRef {
    public final ExoPlayerActivity activity;

    public ExoRef(ExoPlayerActivity activity) {
        this.activity = activity;
    }
}
