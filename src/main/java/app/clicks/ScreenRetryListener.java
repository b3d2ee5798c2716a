package app.clicks;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.player.ActivityActionRunnable;
import lantevik.streambox.activity.MultipleScreenActivity;

/**
 * Replays one screen of the multi-screen player 3 s after its playback error: kind 19 to 22 for
 * screens one to four.
 */
public class ScreenRetryListener implements Player.Listener {
    public final MultipleScreenActivity activity;
    public final int kind;

    public ScreenRetryListener(MultipleScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, kind), 3000);
    }
}
