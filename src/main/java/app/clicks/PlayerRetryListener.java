package app.clicks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.player.ActivityActionRunnable;

/**
 * Retries a player screen's stream 3 s after a playback error: kind 10 ExoPlayerActivity,
 * kind 12 ExoPlayerLiveActivity (ActivityActionRunnable calls its retryPlayback()).
 */
public class PlayerRetryListener implements Player.Listener {
    public final Activity activity;
    public final int kind;

    public PlayerRetryListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, kind), 3000);
    }
}
