package lantevik.streambox.activity;

import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.ActivityHost;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.clicks.PlayerRetryListener;

import lantevik.streambox.R;

/**
 * What the two players (ExoPlayerActivity, ExoPlayerLiveActivity) share: the screen_player views,
 * the player with its retry listener, and the row of entries below it.
 */
public abstract class PlayerScreenActivity extends ActivityHost {

    public ExoPlayer exoPlayer;
    public TextView nameView;
    public TextView urlView;
    public MultiViewAdapter listAdapter;

    @Override
    public int w() {
        return R.layout.screen_player;
    }

    /** Finds the views, the back button closing the screen, and builds the player; retryKind names the screen to PlayerRetryListener. */
    void setUpPlayer(int retryKind) {
        nameView = findViewById(R.id.screen_title);
        urlView = findViewById(R.id.screen_url);
        findViewById(R.id.screen_back).setOnClickListener(v -> finish());
        exoPlayer = new ExoPlayer.Builder(this).build();
        exoPlayer.addListener(new PlayerRetryListener(this, retryKind));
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
