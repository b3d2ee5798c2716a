/*
 * Plays one YouTube video, whose ID comes from the "stream_id" intent extra, in a landscape player
 * with a custom control layout. onCreate turns off the view's automatic initialization, registers
 * the view as a lifecycle observer, and inflates layout_custom_ui as the player UI. It then
 * initializes the player manually with a YouTubeReadyListener that receives the activity, the
 * custom UI and the video ID. The IFrame options set controls to 0, so the player's built-in
 * controls are hidden in favour of the custom layout.
 */
package lantevik.streambox.activity;

import app.clicks.ListenerRegistry;
import app.clicks.YouTubeReadyListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;

import window.WindowHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.utils.AppUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import lantevik.streambox.R;

public class YouTubePlayerActivity extends ActivityHost {

    public YouTubePlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        // Keeps the screen from sleeping while this activity is shown.
        WindowHelper.keepScreenOn(this);

        Intent intent = getIntent();

        final String videoId = intent.getStringExtra("stream_id");
        playerView = findViewById(R.id.youtube_player_view);

        // This must be false before initialize is called, or the guard further down throws.
        playerView.setEnableAutomaticInitialization(false);

        // As an observer, the player view receives the activity's lifecycle events, so the library
        // can react to pause and destroy itself.
        getLifecycle().addObserver(playerView);

        // Replace the default player controls with the custom UI layout
        int layoutId = R.layout.layout_custom_ui;

        // The library removes all but the first child of its inner player view and inflates the
        // custom UI there, above the child it keeps.
        View customPlayerUi = playerView.inflateCustomPlayerUi(layoutId);

        // The listener receives the inflated custom UI and the video ID, so both are ready before
        // the player reports it is ready.
        YouTubeReadyListener playerListener = new YouTubeReadyListener(this, customPlayerUi, videoId);

        IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
        builder.controls(0);

        IFramePlayerOptions iFramePlayerOptions = builder.build();

        // Given the setting made above, this throws only if something re-enables automatic
        // initialization before this point.
        if (playerView.getEnableAutomaticInitialization()) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }
        playerView.initialize(playerListener, true, iFramePlayerOptions);

        // Registered in addition to onKeyDown, which already consumes the back key on key-down.
        ListenerRegistry onBackPressedCallback = new ListenerRegistry(this, 16);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes at once with no confirmation. Home is routed to AppUtils.goHome.
        // Both keys are consumed on key-down only.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_HOME)) {
            AppUtils.goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_yotube_player;
    }

}
