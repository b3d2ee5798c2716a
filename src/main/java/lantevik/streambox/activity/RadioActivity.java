package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.ActivityHost;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.PosterAdapter2;
import app.clicks.InsetsPaddingListener;
import app.constants.ApiConstants;
import app.item.ChannelItem;
import app.player.ActionDispatcher;
import app.player.ActivityActionRunnable;

import lantevik.streambox.R;

/**
 * Radio stations in a grid (PosterAdapter2; ActivityActionRunnable 25 loads them into radioList)
 * with a built-in audio player: a tap (ClickDispatcher 18) plays ApiConstants.radioList at
 * ApiConstants.radioPosition.
 */
public class RadioActivity extends ActivityHost {

    public final ArrayList<ChannelItem> radioList = new ArrayList<>();
    public RecyclerView recyclerView;
    public PosterAdapter2 adapter;
    public ExoPlayer exoPlayer;
    public TextView nowPlaying;

    @Override
    public int w() {
        return R.layout.screen_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), new InsetsPaddingListener(6));
        findViewById(R.id.screen_back).setOnClickListener(v -> finish());
        findViewById(R.id.screen_categories).setVisibility(android.view.View.GONE);
        nowPlaying = findViewById(R.id.screen_title);
        recyclerView = findViewById(R.id.screen_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new PosterAdapter2(this, radioList, new ActionDispatcher(this, 24));
        recyclerView.setAdapter(adapter);
        exoPlayer = new ExoPlayer.Builder(this).build();
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, 25), 0);
    }

    /** Plays the station at ApiConstants.radioPosition (its id is the stream URL). */
    public void playRadio() {
        if (ApiConstants.radioPosition < 0 || ApiConstants.radioPosition >= ApiConstants.radioList.size()) {
            return;
        }
        ChannelItem station = (ChannelItem) ApiConstants.radioList.get(ApiConstants.radioPosition);
        nowPlaying.setText(station.name);
        exoPlayer.setMediaItem(MediaItem.fromUri(station.id));
        exoPlayer.prepare();
        exoPlayer.play();
    }

    @Override
    public void onDestroy() {
        exoPlayer.release();
        super.onDestroy();
    }
}
