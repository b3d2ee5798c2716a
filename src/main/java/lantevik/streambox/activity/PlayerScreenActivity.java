package lantevik.streambox.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.ui.PlayerView;
import androidx.nemosofts.ActivityHost;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.stream.Collectors;

import app.adapter.MultiViewAdapter;
import app.clicks.PlayerRetryListener;
import app.helper.ConfigHelper;

import lantevik.streambox.R;

/**
 * What the two players (ExoPlayerActivity, ExoPlayerLiveActivity) share: the screen_player views,
 * the player with its retry listener shown in a PlayerView, and the row of entries below it.
 */
public abstract class PlayerScreenActivity extends ActivityHost {

    public ExoPlayer exoPlayer;
    public TextView nameView;
    public TextView urlView;
    public MultiViewAdapter listAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_player;
    }

    /** Finds the views, the back button closing the screen, and builds the player; retryKind names the screen to PlayerRetryListener. */
    void setUpPlayer(int retryKind) {
        nameView = findViewById(R.id.screen_title);
        urlView = findViewById(R.id.screen_url);
        findViewById(R.id.screen_back).setOnClickListener(v -> finish());
        exoPlayer = newPlayer(this);
        exoPlayer.addListener(new PlayerRetryListener(this, retryKind));
        SharedPreferences settings = new ConfigHelper(this, 16).preferences;
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setShowSubtitleButton(settings.getBoolean("ui_player_subtitle", true));
        playerView.setShowVrButton(settings.getBoolean("ui_player_vr", true));
        playerView.setPlayer(exoPlayer);
    }

    /**
     * A player with the saved player settings: software decoders only when hardware_decoding is
     * off, and seek_value (seconds) as the seek back/forward step.
     */
    public static ExoPlayer newPlayer(Context context) {
        ConfigHelper settings = new ConfigHelper(context, 16);
        boolean hardware = settings.preferences.getBoolean("hardware_decoding", true);
        long seekMs = settings.getSeekValue() * 1000L;
        MediaCodecSelector codecs = (mimeType, secure, tunneling) -> MediaCodecSelector.DEFAULT
                .getDecoderInfos(mimeType, secure, tunneling).stream()
                .filter(codec -> hardware || codec.softwareOnly).collect(Collectors.toList());
        return new ExoPlayer.Builder(context, new DefaultRenderersFactory(context).setMediaCodecSelector(codecs))
                .setSeekBackIncrementMs(seekMs).setSeekForwardIncrementMs(seekMs).build();
    }

    /** Shows adapter's entries in the horizontal row below the player. */
    void setUpList(MultiViewAdapter adapter) {
        listAdapter = adapter;
        RecyclerView list = findViewById(R.id.screen_grid);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        exoPlayer.release();
        super.onDestroy();
    }
}
