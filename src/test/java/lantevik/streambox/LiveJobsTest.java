/*
 * Exercises the live-TV side for an account signed in with the "one_ui" source: channel grid
 * paging, the category filter screen, the live player, both programme guides, catch-up, the
 * category grid, hidden categories, radio and multi-screen. Screens are started with
 * TestSupport.start, and loading is asynchronous, so each test polls with waitFor until lists fill
 * before tapping rows. It then checks started intents, player URIs or the local DeviceAdapter
 * store. The static ApiConstants.liveList passes channels from screens to players and is emptied
 * in setUp. texts and count turn view trees and the server's request log into strings and numbers
 * for assertions.
 */
package lantevik.streambox;

import static lantevik.streambox.TestSupport.nextStarted;
import static lantevik.streambox.TestSupport.start;
import static lantevik.streambox.TestSupport.started;
import static lantevik.streambox.TestSupport.tap;
import static lantevik.streambox.TestSupport.uri;
import static lantevik.streambox.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.dialog.DialogHolder;
import app.helper.ConfigHelper;
import app.item.ChannelItem;
import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MainActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.RadioActivity;

/** Live TV, guide, catch-up, radio and multi-screen jobs of a signed-in XUI account. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest extends TestSupport.WithServer {

    /**
     * Config from the sign-in; tests write settings such as page size, format, time format,
     * autoplay and screen layout through its editor before starting a screen.
     */
    private ConfigHelper config;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        config = TestSupport.signIn(app, server, "one_ui");
        // liveList is static and filled by the screens, so it is cleared here; otherwise a list
        // left by an earlier test would shift the positions and sizes asserted.
        ApiConstants.liveList.clear();
    }

    /** The text of every shown TextView under view, one per line. */
    private static String texts(View view) {
        // A hidden subtree adds nothing, so texts on GONE or INVISIBLE views never satisfy a
        // contains check.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView (and any subclass) ends the walk with its text and a newline.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        // The instanceof test in the loop condition makes a plain View add nothing, so it returns
        // an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** How many requests the server got that hold every part. */
    private long count(String... parts) {
        // Each recorded request counts once if it contains every part; with no parts allMatch is
        // true and every request counts. For example, count("get_short_epg", "stream_id=102") is 2
        // after both guides have fetched channel 102.
        return server.requests.stream().filter(r -> java.util.Arrays.stream(parts).allMatch(r::contains)).count();
    }

    /** A category's channels page by page as the grid scrolls; a channel opens the live player. */
    @Test
    public void liveTvPagesChannelsOnScrollAndOpensPlayer() {
        // A page size of 1: the first load brings one channel, and only scrolling asks for the
        // second.
        config.editor.putInt("live_limit", 1).apply();
        LiveTvActivity screen = start(LiveTvActivity.class, new Intent().putExtra("cat_id", "2").putExtra("cat_name", "Sports"));
        waitFor(() -> screen.items.size() == 1);
        assertEquals("Sport One", ((ChannelItem) screen.items.get(0)).name);
        RecyclerView grid = screen.findViewById(R.id.screen_grid);
        // Shrinking the grid to 20 px lets a 200 px scroll reach its end, which triggers the next
        // page.
        grid.getLayoutParams().height = 20;
        grid.requestLayout();
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.scrollBy(0, 200);
        waitFor(() -> screen.items.size() == 2);
        assertEquals("Sport Two", ((ChannelItem) screen.items.get(1)).name);
        // Two get_live_streams requests for category 2, one per page.
        assertEquals(2, count("action=get_live_streams", "category_id=2"));
        tap(grid, 1);
        // The player reads liveList at livePosition, here index 1 of the two loaded channels.
        assertEquals(ExoPlayerLiveActivity.class.getName(), started(screen));
        assertEquals(1, ApiConstants.livePosition);
        assertEquals(2, ApiConstants.liveList.size());
    }

    /** The category browser puts favourites/recents in front, filters categories by name, opens a channel. */
    @Test
    public void filterScreenShowsFavouritesCategoriesAndNameFilter() {
        // A favourite stored before start: the browser lists 6 categories, starts at index 3 with
        // World News first, and its entry 0 lists only this stored channel.
        new DeviceAdapter(app).insertItem("fav_live", new ChannelItem("202", "Sport Two", ""), 0);
        FilterActivity screen = start(FilterActivity.class);
        waitFor(() -> screen.itemList.size() == 2);
        assertEquals(6, screen.categoryList.size());
        assertEquals(3, screen.categoryAdapter.selectedPosition);
        assertEquals("World News", ((ChannelItem) screen.itemList.get(0)).name);
        RecyclerView categories = screen.findViewById(R.id.screen_categories);
        tap(categories, 0);
        waitFor(() -> screen.itemList.size() == 1);
        assertEquals("Sport Two", ((ChannelItem) screen.itemList.get(0)).name);

        EditText filter = screen.findViewById(R.id.edt_filter_search);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // "spo" matches "Sports", so the name filter ignores case and keeps one category.
        filter.setText("spo");
        waitFor(() -> screen.categoryAdapter.getItemCount() == 1);
        assertTrue(texts(categories).contains("Sports"));

        tap(screen.findViewById(R.id.screen_grid), 0);
        assertEquals(ExoPlayerLiveActivity.class.getName(), started(screen));
        // The played channel is looked up as liveList at livePosition, which must be id 202.
        assertEquals("202", ((ChannelItem) ApiConstants.liveList.get(ApiConstants.livePosition)).id);
    }

    /** Plays the chosen format's URL, shows the programme on now, switches channel, records recents/favourite, retries. */
    @Test
    public void livePlayerPlaysFormatShowsEpgSwitchesAndRetries() {
        // Format 2 gives the ".m3u8" URL asserted below, live/demo/demo123/101.m3u8.
        config.setLiveFormat(2);
        ApiConstants.liveList.add(new ChannelItem("101", "World News", ""));
        ApiConstants.liveList.add(new ChannelItem("102", "City News", ""));
        ApiConstants.livePosition = 0;
        ExoPlayerLiveActivity player = start(ExoPlayerLiveActivity.class);
        assertEquals(server.base + "live/demo/demo123/101.m3u8", uri(player.exoPlayer));
        assertTrue(player.exoPlayer.getPlayWhenReady());
        // The programme bar appears once the programme on now has loaded; its time reads "HH:mm -
        // HH:mm".
        waitFor(() -> player.epgLayout.getVisibility() == View.VISIBLE);
        assertEquals("Midday Report", player.epgTitle.getText().toString());
        assertTrue(player.epgTime.getText().toString().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));

        // Row 1 of the player's own channel grid switches playback to 102 without starting a new
        // activity.
        tap(player.findViewById(R.id.screen_grid), 1);
        assertEquals(server.base + "live/demo/demo123/102.m3u8", uri(player.exoPlayer));
        assertEquals("City News", ((TextView) player.findViewById(R.id.screen_title)).getText().toString());
        // Both channels have been played, so recent_live holds two entries.
        assertEquals(2, new DeviceAdapter(app).getItems("recent_live", 0).size());
        player.findViewById(R.id.screen_fav).performClick();
        assertTrue(new DeviceAdapter(app).checkExists("fav_live", "102"));

        // the stand-in's HLS playlist leads to its .ts segments; the real player can't read their bytes, and retries
        TestSupport.waitForPlayer(() -> count("/live/demo/demo123/102.ts", "segment=2") == 1 && player.exoPlayer.getPlayerError() != null);
        player.exoPlayer.pause();
        // After a pause, three seconds of main-looper time let the retry run; it resumes play on
        // the same channel URL.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertEquals(server.base + "live/demo/demo123/102.m3u8", uri(player.exoPlayer));
    }

    /** The full guide and the by-channel guide show decoded titles in the chosen 12/24-hour format; a picked channel plays only with EPG autoplay. */
    @Test
    public void guidesShowDecodedTitlesInChosenTimeFormat() {
        // false selects the 12-hour clock, so rows read like "hh:mm AM - hh:mm PM".
        config.editor.putBoolean("time_format", false).apply();
        EPGOneActivity guide = start(EPGOneActivity.class);
        RecyclerView rows = guide.findViewById(R.id.screen_grid);
        waitFor(() -> texts(rows).contains("City Report"));
        assertTrue(texts(rows), texts(rows).matches("(?s).*\\d\\d:\\d\\d [AaPp][Mm] - \\d\\d:\\d\\d [AaPp][Mm].*"));
        // The first selected channel, 102, is fetched exactly once.
        assertEquals(1, count("get_short_epg", "stream_id=102"));
        // Picking category 1 loads channel 202's programmes and replaces the rows.
        tap(guide.findViewById(R.id.screen_categories), 1);
        waitFor(() -> count("get_short_epg", "stream_id=202") == 1);
        waitFor(() -> texts(rows).contains("Match Day") && !texts(rows).contains("City Report"));
        assertEquals(1, guide.adapter.selectedPosition);

        // true selects the 24-hour clock for the by-channel guide.
        config.editor.putBoolean("time_format", true).apply();
        EPGTwoActivity byChannel = start(EPGTwoActivity.class);
        waitFor(() -> byChannel.channels.size() == 2);
        tap(byChannel.findViewById(R.id.screen_grid), 1);
        waitFor(() -> byChannel.titleView.getText().toString().equals("City Report"));
        assertTrue(byChannel.timeView.getText().toString().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        // Now 2: one fetch of 102 by the full guide and one by the by-channel guide.
        assertEquals(2, count("get_short_epg", "stream_id=102"));
        assertEquals(app.getString(R.string.scr_epg), TestSupport.text(byChannel, R.id.screen_title));
        // Without EPG autoplay, a picked channel only shows its programme and nothing is started.
        assertNull(shadowOf(byChannel).getNextStartedActivity());
        // With autoplay on, tapping row 0 starts the live player on channel 101.
        config.editor.putBoolean("is_autoplay_epg", true).apply();
        tap(byChannel.findViewById(R.id.screen_grid), 0);
        assertEquals(ExoPlayerLiveActivity.class.getName(), started(byChannel));
        assertEquals("101", ((ChannelItem) ApiConstants.liveList.get(ApiConstants.livePosition)).id);
    }

    /** Categories -> archived channels -> past programmes, the one on now marked; an archived one plays through timeshift, a later one does not. */
    @Test
    public void catchUpPlaysArchivedProgrammeThroughTimeshift() {
        CatchUpActivity categories = start(CatchUpActivity.class);
        waitFor(() -> categories.items.size() == 3);
        tap(categories.findViewById(R.id.nsd_rv), 0);
        Intent next = nextStarted(categories);
        assertEquals("1", next.getStringExtra("cat_id"));
        CatchUpLiveActivity channels = start(CatchUpLiveActivity.class, next);
        waitFor(() -> channels.items.size() == 1);
        tap(channels.findViewById(R.id.nsd_rv), 0);
        next = nextStarted(channels);
        assertEquals("101", next.getStringExtra("stream_id"));
        assertEquals("World News", next.getStringExtra("stream_name"));

        CatchUpEpgActivity programmes = start(CatchUpEpgActivity.class, next);
        waitFor(() -> programmes.epgList.size() == 4);
        RecyclerView list = programmes.findViewById(R.id.screen_grid);
        waitFor(() -> texts(list).contains("Morning Show"));
        // Only row 1, the programme on at test time, carries the NOW marker.
        assertFalse(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("NOW"));
        assertTrue(texts(list.findViewHolderForAdapterPosition(1).itemView).contains("NOW"));
        tap(list, 0);
        Intent play = nextStarted(programmes);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The timeshift start is the programme start with its space turned into a colon, so "date
        // time" becomes "date:time"; the duration is in minutes, 60 here.
        String start = ((app.item.EpgProgram) programmes.epgList.get(0)).start.replace(' ', ':');
        assertEquals(server.base + "streaming/timeshift.php?username=demo&password=demo123&stream=101&start=" + start
                + "&duration=60", play.getStringExtra("video_url"));
        assertEquals("Morning Show", play.getStringExtra("video_name"));
        // A programme over midnight keeps its dates: 23:30 to 00:30 lasts 60 minutes.
        ((app.item.EpgProgram) programmes.epgList.get(0)).start = "2026-12-16 23:30:00";
        ((app.item.EpgProgram) programmes.epgList.get(0)).end = "2026-12-17 00:30:00";
        tap(list, 0);
        // The start keeps its date part and the midnight-crossing span still gives 60.
        assertTrue(nextStarted(programmes).getStringExtra("video_url").endsWith("&start=2026-12-16:23:30:00&duration=60"));
        // Row 3 starts later than now, so tapping it starts nothing.
        tap(list, 3);
        // Runs posted work first, so a start made asynchronously would also be seen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(programmes).getNextStartedActivity());
    }

    /** The home's entry opens the category grid of the live categories; an entry opens its channels. */
    @Test
    public void categoryGridOpensLiveChannelsOfCategory() {
        MainActivity home = start(MainActivity.class);
        // The home entry is found as any TextView with the category-grid label, not by position.
        TestSupport.find(home.findViewById(R.id.ll_home_menu), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals(app.getString(R.string.scr_category_grid))).performClick();
        CategoriesActivity screen = start(CategoriesActivity.class, nextStarted(home));
        // Three live categories; position 1 carries cat_id "2".
        waitFor(() -> screen.categories.size() == 3);
        tap(screen.findViewById(R.id.rv_category), 1);
        Intent next = nextStarted(screen);
        assertEquals(LiveTvActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("cat_id"));
        LiveTvActivity live = start(LiveTvActivity.class, next);
        waitFor(() -> live.items.size() == 2);
        assertEquals("Sport One", ((ChannelItem) live.items.get(0)).name);
    }

    /** A category toggled hidden is stored in filter_live and left out of the live lists; toggled back, it returns. */
    @Test
    public void hiddenCategoriesAreStoredAndLeftOut() {
        // The "page" extra set to "live" makes toggles go to filter_live and leaves filter_movie
        // untouched.
        FilterCategoriesActivity screen = start(FilterCategoriesActivity.class, new Intent().putExtra("page", "live"));
        RecyclerView list = screen.findViewById(R.id.screen_grid);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tap(list, 1);
        DeviceAdapter db = new DeviceAdapter(app);
        assertTrue(db.isFiltered("filter_live", "2"));
        assertFalse(db.isFiltered("filter_movie", "2"));
        screen.findViewById(R.id.screen_back).performClick();
        // Back returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Category 2 is left out everywhere: the live screen goes from 3 to 2 categories, the
        // filter browser from 6 to 5, the grid from 3 to 2.
        LiveTvActivity live = start(LiveTvActivity.class);
        waitFor(() -> live.categories.size() == 2);
        assertFalse(texts(live.findViewById(R.id.screen_categories)).contains("Sports"));
        FilterActivity filter = start(FilterActivity.class);
        waitFor(() -> filter.categoryList.size() == 5);
        CategoriesActivity grid = start(CategoriesActivity.class);
        waitFor(() -> grid.categories.size() == 2);

        screen = start(FilterCategoriesActivity.class, new Intent().putExtra("page", "live"));
        RecyclerView again = screen.findViewById(R.id.screen_grid);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        // A second tap on the same row toggles the category back.
        tap(again, 1);
        assertFalse(db.isFiltered("filter_live", "2"));
    }

    /** The stations are listed, a tap plays one; the option dialog applies the chosen stations per row. */
    @Test
    public void radioPlaysStationAndAppliesOption() {
        RadioActivity radio = start(RadioActivity.class);
        waitFor(() -> radio.radioList.size() == 1);
        RecyclerView grid = radio.findViewById(R.id.screen_grid);
        tap(grid, 0);
        // A station plays as a .ts URL, and its name is shown as now playing.
        assertEquals(server.base + "live/demo/demo123/901.ts", uri(radio.exoPlayer));
        assertTrue(radio.exoPlayer.getPlayWhenReady());
        assertEquals("Jazz Radio", radio.nowPlaying.getText().toString());

        // Tapping the now-playing title opens the option dialog, held in DialogHolder.dialog.
        radio.nowPlaying.performClick();
        android.app.Dialog dialog = DialogHolder.dialog;
        assertTrue(dialog.isShowing());
        // Option row 1, applied with screen_start, sets four stations per row and closes the
        // dialog.
        tap(dialog.findViewById(R.id.screen_grid), 1);
        dialog.findViewById(R.id.screen_start).performClick();
        assertEquals(4, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertFalse(dialog.isShowing());
    }

    /** Screens by the layout setting; each picks a channel in the live list and plays it; a long press frees it. */
    @Test
    public void multiScreenPicksAndPlaysChannelPerScreen() {
        // Layout setting 3: the third frame is shown and the fourth is hidden.
        config.editor.putInt("screen_data", 3).apply();
        MultipleScreenActivity screen = start(MultipleScreenActivity.class);
        waitFor(() -> screen.streams.size() == 6);
        assertEquals(View.VISIBLE, screen.screenThreeFrame.getVisibility());
        assertEquals(View.GONE, screen.screenFourFrame.getVisibility());

        // Screen two's button asks for a channel through startActivityForResult and records 2 as
        // selectedScreen.
        screen.screenTwoButton.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(2, screen.selectedScreen);
        // The pick intent is run as LiveTvActivity; tapping row 1 finishes it with a result
        // instead of starting the player.
        LiveTvActivity picker = start(LiveTvActivity.class, pick);
        waitFor(() -> picker.items.size() == 2);
        tap(picker.findViewById(R.id.screen_grid), 1);
        assertTrue(picker.isFinishing());
        // Handing the result back plays channel 102 in screen two, names it, and hides that
        // screen's pick button.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(server.base + "live/demo/demo123/102.ts", uri(screen.screenTwoPlayer));
        assertTrue(screen.screenTwoPlayer.getPlayWhenReady());
        assertTrue(screen.screenTwoView.getText().toString().startsWith("City News"));
        assertEquals(View.GONE, screen.screenTwoButton.getVisibility());

        // A long press stops screen two and shows its pick button again.
        screen.screenTwoFrame.performLongClick();
        assertFalse(screen.screenTwoPlayer.getPlayWhenReady());
        assertEquals(View.VISIBLE, screen.screenTwoButton.getVisibility());
    }
}
