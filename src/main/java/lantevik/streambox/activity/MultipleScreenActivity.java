/*
 * Plays up to four live channels side by side on one screen. onCreate wires four parallel slots,
 * each a frame, label, button and player, from id arrays. It hides the frames beyond the
 * configured count and starts a background load of the live stream list into streams. Channels
 * chosen in the picker come back through the per-screen launchers registered in the constructor.
 * playStreamX records the choice and playScreenX starts it, both through play. The highlighted
 * screen is kept in selectedScreen and shown with a darker background.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.nemosofts.ActivityHost;

import java.util.ArrayList;

import app.clicks.MultipleScreenLongClickListener;
import app.clicks.MultipleScreenResultCallback;
import app.clicks.ScreenRetryListener;
import app.clicks.TabClickListener;
import app.helper.ConfigHelper;
import app.item.ChannelItem;

import lantevik.streambox.R;

/**
 * Two to four live players at once; the count follows the multi-screen layout setting
 * (screen_data: 1-2 two, 3 three, 4-5 four). Each screen picks its channel in LiveTvActivity
 * (extra "pick"), which returns "stream_id" (MultipleScreenResultCallback); a tap selects a
 * screen, a long press changes its channel.
 */
public class MultipleScreenActivity extends ActivityHost {

    public TextView screenOneView, screenTwoView, screenThreeView, screenFourView;
    public ExoPlayer screenOnePlayer, screenTwoPlayer, screenThreePlayer, screenFourPlayer;
    public Button screenOneButton, screenTwoButton, screenThreeButton, screenFourButton;
    public FrameLayout screenOneFrame, screenTwoFrame, screenThreeFrame, screenFourFrame;
    public ChannelItem streamOne, streamTwo, streamThree, streamFour;
    /**
     * The channel last chosen for each screen by playStreamX; playScreenX plays an item without
     * storing it here.
     */
    public ChannelItem screenOne, screenTwo, screenThree, screenFour;
    /**
     * Raw list of ChannelItem rows from get_live_streams, filled in the background after onCreate;
     * getStreamById searches it.
     */
    public final ArrayList streams = new ArrayList();
    public ConfigHelper helper;
    /**
     * One-based number of the highlighted screen, starting at screen one.
     */
    public int selectedScreen = 1;
    /**
     * Index 0-3 holds the launcher for screens 1-4; handleScreenButtonClick picks with screen - 1.
     */
    public final ArrayList<ActivityResultLauncher<Intent>> pickers = new ArrayList<>();

    /**
     * The launchers are registered in the constructor because registerForActivityResult must run
     * before the activity starts; each callback is given its 0-based screen index.
     */
    public MultipleScreenActivity() {
        for (int i = 0; i < 4; i++) {
            pickers.add(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new MultipleScreenResultCallback(this, i)));
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_multi_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ConfigHelper(this, 16);
        int layout = helper.preferences.getInt("screen_data", 5);
        // Maps the layout setting to a screen count: 2 or less gives two screens, 3 gives three,
        // and 4, 5 (the default) or more gives four; for example screen_data 3 hides only the
        // fourth frame.
        int count = layout <= 2 ? 2 : layout == 3 ? 3 : 4;
        // The four id arrays are parallel, so index i of each belongs to screen i+1.
        int[] frameIds = {R.id.screen_one, R.id.screen_two, R.id.screen_three, R.id.screen_four};
        int[] viewIds = {R.id.screen_view_1, R.id.screen_view_2, R.id.screen_view_3, R.id.screen_view_4};
        int[] buttonIds = {R.id.button_next3, R.id.button_reload3, R.id.button_prev3, R.id.button_play3};
        int[] playerIds = {R.id.screen_player_1, R.id.screen_player_2, R.id.screen_player_3, R.id.screen_player_4};
        FrameLayout[] frames = new FrameLayout[4];
        TextView[] views = new TextView[4];
        Button[] buttons = new Button[4];
        ExoPlayer[] players = new ExoPlayer[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = findViewById(frameIds[i]);
            views[i] = findViewById(viewIds[i]);
            buttons[i] = findViewById(buttonIds[i]);
            frames[i].setOnClickListener(new TabClickListener(this, i));
            // Frames pass indexes 0-3 and their buttons pass 4-7 to the same listener class.
            buttons[i].setOnClickListener(new TabClickListener(this, i + 4));
            frames[i].setOnLongClickListener(new MultipleScreenLongClickListener(this, i));
            // Hidden slots are still wired and get a player, so onDestroy can release all four and
            // selectScreen can colour all four frames.
            frames[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            players[i] = PlayerScreenActivity.newPlayer(this);
            ((PlayerView) findViewById(playerIds[i])).setPlayer(players[i]);
            // A playback error replays the screen (ActivityActionRunnable 19-22).
            players[i].addListener(new ScreenRetryListener(this, 19 + i));
        }
        // The arrays are copied into the named fields that play, selectScreen and onDestroy read.
        screenOneFrame = frames[0]; screenTwoFrame = frames[1]; screenThreeFrame = frames[2]; screenFourFrame = frames[3];
        screenOneView = views[0]; screenTwoView = views[1]; screenThreeView = views[2]; screenFourView = views[3];
        screenOneButton = buttons[0]; screenTwoButton = buttons[1]; screenThreeButton = buttons[2]; screenFourButton = buttons[3];
        screenOnePlayer = players[0]; screenTwoPlayer = players[1]; screenThreePlayer = players[2]; screenFourPlayer = players[3];
        // Until this background load finishes, streams is empty and getStreamById returns
        // placeholders.
        new XtreamLoader(this, "get_live_streams", null, null, XtreamLoader.rows(null, LiveTvActivity::channel),
                (status, list) -> streams.addAll(list)).execute();
        // Must run after the frame fields are set, since selectScreen colours them.
        selectScreen(1);
    }

    /**
     * Linear search by id over streams; an unknown id, or a lookup before the load completes,
     * yields a new item whose id and name are both the id and whose third field is empty.
     */
    public ChannelItem getStreamById(String id) {
        for (Object stream : streams) {
            if (((ChannelItem) stream).id.equals(id)) {
                return (ChannelItem) stream;
            }
        }
        return new ChannelItem(id, id, "");
    }

    /**
     * Shows the name and live URL on two lines, hides the change button and replaces the player's
     * media with the new URL; a null stream leaves the screen untouched.
     */
    void play(ChannelItem stream, ExoPlayer player, TextView view, Button button) {
        if (stream == null) {
            return;
        }
        String url = helper.getLiveUrl(stream.id);
        view.setText(stream.name + "\n" + url);
        button.setVisibility(View.GONE);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    /**
     * playStreamX store the choice in screenX and then play it; playScreenX only plays it, leaving
     * screenX as it is.
     */
    public void playStreamOne(ChannelItem stream) { playScreenOne(screenOne = stream); }
    public void playStreamTwo(ChannelItem stream) { playScreenTwo(screenTwo = stream); }
    public void playStreamThree(ChannelItem stream) { playScreenThree(screenThree = stream); }
    public void playStreamFour(ChannelItem stream) { playScreenFour(screenFour = stream); }
    public void playScreenOne(ChannelItem stream) { play(stream, screenOnePlayer, screenOneView, screenOneButton); }
    public void playScreenTwo(ChannelItem stream) { play(stream, screenTwoPlayer, screenTwoView, screenTwoButton); }
    public void playScreenThree(ChannelItem stream) { play(stream, screenThreePlayer, screenThreeView, screenThreeButton); }
    public void playScreenFour(ChannelItem stream) { play(stream, screenFourPlayer, screenFourView, screenFourButton); }

    /** Marks screen (1-4) as the selected one. */
    public void selectScreen(int screen) {
        selectedScreen = screen;
        // Every frame is recoloured, so only the frame numbered screen is dark grey; a value
        // outside 1-4 leaves all four black.
        FrameLayout[] frames = {screenOneFrame, screenTwoFrame, screenThreeFrame, screenFourFrame};
        for (int i = 0; i < 4; i++) {
            frames[i].setBackgroundColor(i + 1 == screen ? Color.DKGRAY : Color.BLACK);
        }
    }

    /**
     * A tap only moves the highlight and does not open the picker.
     */
    public void handleScreenClick(int screen) {
        selectScreen(screen);
    }

    /** Opens the channel picker for screen (1-4). */
    public void handleScreenButtonClick(int screen) {
        selectScreen(screen);
        // screen must be 1-4, or pickers.get throws an IndexOutOfBoundsException.
        pickers.get(screen - 1).launch(new Intent(this, LiveTvActivity.class).putExtra("pick", true));
    }

    /**
     * Long press: pauses the screen and shows its change button again (buttonId), so a new channel
     * can be picked; the screen (screenId) keeps the focus.
     */
    public void handleScreenLongClick(TextView view, ExoPlayer player, Button button, int buttonId, int screenId, FrameLayout frame) {
        // Pausing keeps the current media loaded; the next play call replaces it.
        player.pause();
        view.setText("");
        button.setVisibility(View.VISIBLE);
        findViewById(buttonId).requestFocus();
        // When frame's id equals screenId, the selection moves to that screen's number; otherwise
        // selectedScreen stays. For example, frame screen_three with screenId screen_three selects
        // 3.
        selectScreen(frame.getId() == screenId ? indexOf(screenId) : selectedScreen);
    }

    /**
     * Any id other than the first three frame ids maps to 4.
     */
    int indexOf(int screenId) {
        return screenId == R.id.screen_one ? 1 : screenId == R.id.screen_two ? 2 : screenId == R.id.screen_three ? 3 : 4;
    }

    @Override
    public void onDestroy() {
        // All four players exist from onCreate, hidden ones included, so each one is released
        // before the superclass teardown.
        for (ExoPlayer player : new ExoPlayer[]{screenOnePlayer, screenTwoPlayer, screenThreePlayer, screenFourPlayer}) {
            player.release();
        }
        super.onDestroy();
    }
}
