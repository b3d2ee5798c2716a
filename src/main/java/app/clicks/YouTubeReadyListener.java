/*
 * Once the YouTube player reports ready, this attaches a state tracker to it, gives the custom
 * controls' play/pause button a toggle built on that tracker, and then loads the requested video
 * from its start.
 */
package app.clicks;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;

import app.youtube.PlayToggleListener;
import lantevik.streambox.R;

/** Once the player is ready: loads the video and wires the custom UI's play/pause button. */
public class YouTubeReadyListener extends AbstractYouTubePlayerListener {
    public final Activity activity;
    public final View customUi;
    public final String videoId;

    public YouTubeReadyListener(Activity activity, View customUi, String videoId) {
        this.activity = activity;
        this.customUi = customUi;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer player) {
        // The tracker only learns the play state from the player's events, so it must be added to
        // the player before the toggle can read it.
        YouTubePlayerTracker tracker = new YouTubePlayerTracker();
        player.addListener(tracker);
        ImageView button = customUi.findViewById(R.id.play_pause_button);
        button.setOnClickListener(new ClickDispatcher(-1, new PlayToggleListener(tracker, player), button));
        // With a null videoId the player stays empty, but the button is still wired.
        if (videoId != null) {
            player.loadVideo(videoId, 0f);
        }
    }
}
