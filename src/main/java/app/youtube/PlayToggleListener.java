package app.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;

/** The YouTube player and its state tracker, for the custom play/pause button (ClickDispatcher default). */
public class PlayToggleListener {
    public final YouTubePlayerTracker tracker;
    public final YouTubePlayer player;

    public PlayToggleListener(YouTubePlayerTracker tracker, YouTubePlayer player) {
        this.tracker = tracker;
        this.player = player;
    }
}
