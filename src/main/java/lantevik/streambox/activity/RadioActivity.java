/*
 * Shows radio stations in a grid and plays the tapped one in an ExoPlayer built from the saved
 * player settings. The grid adapter reads this activity's radioList, which a queued runnable fills
 * after onCreate. playRadio instead reads the shared ApiConstants.radioList and radioPosition. The
 * title view shows the playing station and opens the columns dialog, whose choice comes back
 * through apply to change the grid's span count.
 */
package lantevik.streambox.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.PosterAdapter2;
import app.adapter.PosterAdapter3;
import app.clicks.ClickDispatcher;
import app.clicks.InsetsPaddingListener;
import app.constants.ApiConstants;
import app.dialog.ChannelFilter;
import app.dialog.DialogHolder;
import app.item.ChannelItem;
import app.model.OptionItem;
import app.player.ActionDispatcher;
import app.player.ActivityActionRunnable;

import lantevik.streambox.R;

/**
 * Radio stations in a grid (PosterAdapter2; ActivityActionRunnable 25 loads them into radioList)
 * with a built-in audio player: a tap (ClickDispatcher 18) plays ApiConstants.radioList at
 * ApiConstants.radioPosition. A tap on the title opens the option dialog (stations per row).
 */
public class RadioActivity extends ListScreenActivity implements ChannelFilter {

    /**
     * Backs the grid adapter; playback reads ApiConstants.radioList rather than this list.
     */
    public final ArrayList<ChannelItem> radioList = new ArrayList<>();
    public RecyclerView recyclerView;
    public PosterAdapter2 adapter;
    public ExoPlayer exoPlayer;
    public TextView nowPlaying;
    public GridLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new InsetsPaddingListener(6), R.string.scr_radio);
        // The shared list layout has a category column that this screen hides.
        findViewById(R.id.screen_categories).setVisibility(android.view.View.GONE);
        nowPlaying = findViewById(R.id.screen_title);
        // Starts at five stations per row; apply changes the count later.
        layoutManager = new GridLayoutManager(this, 5);
        recyclerView = grid(layoutManager);
        nowPlaying.setOnClickListener(v -> showOptions());
        adapter = new PosterAdapter2(this, radioList, new ActionDispatcher(this, 24));
        recyclerView.setAdapter(adapter);
        exoPlayer = PlayerScreenActivity.newPlayer(this);
        // Posting with zero delay runs the load on the main thread after onCreate returns, not
        // during it.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, 25), 0);
    }

    /** Plays the station at ApiConstants.radioPosition (its id is the stream URL). */
    public void playRadio() {
        // A position of -1 or one past the list end does nothing, and any current station keeps
        // playing.
        if (ApiConstants.radioPosition < 0 || ApiConstants.radioPosition >= ApiConstants.radioList.size()) {
            return;
        }
        ChannelItem station = (ChannelItem) ApiConstants.radioList.get(ApiConstants.radioPosition);
        nowPlaying.setText(station.name);
        // The station's id is used as the stream URL and replaces whatever was playing.
        exoPlayer.setMediaItem(MediaItem.fromUri(station.id));
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /**
     * The option dialog: stations per row (PosterAdapter3 mode 1, a tap is ClickDispatcher 19);
     * its button applies the choice (ClickDispatcher 26) and closes it.
     */
    public void showOptions() {
        ArrayList<OptionItem> options = new ArrayList<>();
        // Offers four choices, from 3 to 6 stations per row.
        for (int columns = 3; columns <= 6; columns++) {
            options.add(new OptionItem(getString(R.string.scr_columns, columns), columns));
        }
        // The dialog is stored in the shared DialogHolder.dialog field, replacing any earlier one.
        DialogHolder.dialog = new Dialog(this);
        DialogHolder.dialog.setContentView(R.layout.screen_radio_options);
        RecyclerView list = DialogHolder.dialog.findViewById(R.id.screen_grid);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The grid's current span count is passed to the adapter along with the options.
        PosterAdapter3 optionsAdapter = new PosterAdapter3(this, options, layoutManager.getSpanCount());
        list.setAdapter(optionsAdapter);
        DialogHolder.dialog.findViewById(R.id.screen_start).setOnClickListener(new ClickDispatcher(26, this, optionsAdapter));
        DialogHolder.dialog.show();
    }

    /** Stations per row. */
    @Override
    public void apply(int option) {
        // setSpanCount lays the grid out again with option stations per row; the choice is not
        // saved.
        layoutManager.setSpanCount(option);
    }

    @Override
    public void onDestroy() {
        // Releasing the player stops playback and frees its resources when the screen is
        // destroyed.
        exoPlayer.release();
        super.onDestroy();
    }
}
