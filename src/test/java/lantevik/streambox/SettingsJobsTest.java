/*
 * Robolectric tests for the settings menu, each settings screen, logout, the parental PIN and the
 * exit dialog, signed in as a "stream" account against the test server. Most tests change a
 * control, save, and then check three things: the stored preference, a freshly started copy of the
 * screen showing the value again, and a player, list or home screen that acts on it. The helpers
 * reach rows and tiles the way a finger would (scroll, lay out, click the view that has a
 * listener) and run the main looper so dialogs and delayed saves have happened before anything is
 * asserted. tearDown resets the static ApiConstants state that the theme and live-player tests
 * change.
 */
package lantevik.streambox;

import static lantevik.streambox.TestSupport.find;
import static lantevik.streambox.TestSupport.press;
import static lantevik.streambox.TestSupport.start;
import static lantevik.streambox.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapter.SettingAdapter;
import app.bridge.MultiPurposeListener;
import app.clicks.StreamLoadTask;
import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.ChannelItem;
import app.item.DownloadCallback;
import app.item.EpgProgram;
import app.item.SettingItem;
import app.prefs.AppPreferences;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.MainActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingGeneralActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.WebActivity;

/** The settings menu, every settings screen and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends TestSupport.WithServer {

    /**
     * The application context, set again before each test.
     */
    private Context ctx;
    /**
     * The signed-in account's ConfigHelper, from which the tests read its preferences and change
     * login type, current user and live format.
     */
    private ConfigHelper config;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Signs in before each test, so every screen starts with a "stream" account.
        config = TestSupport.signIn(ctx, server, "stream");
    }

    @After
    public void tearDown() {
        // ApiConstants holds static fields that outlive a test. Resetting the recreate flags and
        // the live list keeps one test's theme change or channel list from leaking into the next.
        ApiConstants.recreateRequested = false;
        ApiConstants.isRecreate = false;
        ApiConstants.liveList = new ArrayList();
    }

    private SharedPreferences prefs() {
        // The preferences field is cast here so tests can read the saved keys with the
        // SharedPreferences API.
        return (SharedPreferences) config.preferences;
    }

    /**
     * The tile titles in adapter order; clickTile turns a title into a position with them.
     */
    private static List<String> titles(SettingActivity menu) {
        List<String> out = new ArrayList<>();
        for (SettingItem item : ((SettingAdapter) menu.settingsList.getAdapter()).items) {
            out.add(item.title);
        }
        return out;
    }

    /** Brings the row at position into view and clicks it as a finger would (the clickable view inside the row). */
    private static void clickRow(RecyclerView list, int position) {
        // A row off screen has no view holder, so it is scrolled to and laid out before it is
        // looked up.
        list.scrollToPosition(position);
        TestSupport.layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The click goes to the first view in the row that has a listener, then the looper runs
        // whatever that click posted.
        find(row, View::hasOnClickListeners).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a TextView whose whole text equals text; used for home menu entries that have no id of
     * their own.
     */
    private static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    private static EditText edit(AlertDialog dialog) {
        // The first EditText anywhere in the dialog's window, such as the PIN field.
        return (EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
    }

    /** Taps the home's settings entry and opens the screen it starts. */
    private static SettingActivity fromHome(Activity home, View entry) {
        entry.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return start(SettingActivity.class, next);
    }

    private static void clickTile(SettingActivity menu, int titleRes) {
        // indexOf gives -1 when the title is not in the menu, so only titles the current login
        // type shows can be clicked.
        clickRow(menu.settingsList, titles(menu).indexOf(menu.getString(titleRes)));
    }

    private static AlertDialog dialog() {
        // The looper runs first so a dialog that the last click posted has been shown before the
        // latest one is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void later(long ms) {
        // Advances the main looper's clock by ms so delayed posted work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Save shows the progress in place of the button; 500 ms later the screen is back with a confirmation. */
    private static void saveAndRefresh(Activity screen, int saveButton) {
        screen.findViewById(saveButton).performClick();
        // Straight after the tap, the save label is hidden and the progress bar shows.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pb_save).getVisibility());
        // 600 ms is past the 500 ms delay, so the label is back, the progress bar is hidden and
        // the "Save Data" toast has been shown.
        later(600);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pb_save).getVisibility());
        assertEquals("Save Data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsMenuListsEntriesByLoginTypeAndOpensEach() {
        // The menu's tiles depend on the login type: a playlist account gets automation and logout
        // but no format or account info.
        config.setLoginType("playlist");
        PlaylistActivity playlistHome = start(PlaylistActivity.class);
        List<String> playlist = titles(fromHome(playlistHome, playlistHome.findViewById(R.id.ll_setting)));
        assertTrue(playlist.contains(ctx.getString(R.string.automation_settings)));
        assertFalse(playlist.contains(ctx.getString(R.string.format_settings)));
        assertFalse(playlist.contains(ctx.getString(R.string.account_info)));
        assertTrue(playlist.contains(ctx.getString(R.string.logout)));
        config.setLoginType("single_stream");
        SingleStreamActivity singleHome = start(SingleStreamActivity.class);
        // A single-stream account gets neither automation nor logout.
        List<String> single = titles(fromHome(singleHome, singleHome.findViewById(R.id.btn_setting)));
        assertFalse(single.contains(ctx.getString(R.string.automation_settings)));
        assertFalse(single.contains(ctx.getString(R.string.logout)));

        config.setLoginType("stream");
        MainActivity home = start(MainActivity.class);
        SettingActivity menu = fromHome(home, withText(home.findViewById(R.id.ll_home_menu), ctx.getString(R.string.scr_settings)));
        // Pairs of tile title and the screen its tap must start; each one is clicked and its
        // intent checked in turn.
        Object[][] targets = {
                {R.string.general_settings, SettingGeneralActivity.class},
                {R.string.theme_settings, SettingUIActivity.class},
                {R.string.format_settings, SettingFormatActivity.class},
                {R.string.automation_settings, SettingAutomationActivity.class},
                {R.string.clear_data_settings, SettingClearDataActivity.class},
                {R.string.player_settings, SettingPlayerActivity.class},
                {R.string.time_format_settings, SettingTimeFormatActivity.class},
                {R.string.multi_screen_settings, SettingMultiScreenActivity.class},
                {R.string.account_info, ProfileActivity.class},
                {R.string.terms_condition_1, WebActivity.class},
        };
        for (Object[] target : targets) {
            clickTile(menu, (Integer) target[0]);
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) target[1]).getName(), next.getComponent().getClassName());
        }
        // Sharing goes through a system chooser instead of a screen of the app.
        clickTile(menu, R.string.share_this_app);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void logoutAsksFirstThenLeavesForTheUsersList() {
        SettingActivity menu = start(SettingActivity.class);
        clickTile(menu, R.string.logout);
        // The negative button starts nothing and keeps the account signed in as "stream".
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("stream", config.getPlaylistType());

        clickTile(menu, R.string.logout);
        // The positive button sets the playlist type to "none", starts the users list and finishes
        // the menu.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(UsersListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals("none", config.getPlaylistType());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void parentalPinSetInSettingsIsTheOneAskedBeforeAdultContent() {
        SettingActivity menu = start(SettingActivity.class);
        clickTile(menu, R.string.parental_control);
        AlertDialog pinDialog = dialog();
        // The PIN typed in settings is stored under "parental_pin".
        edit(pinDialog).setText("4321");
        press(pinDialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("4321", prefs().getString("parental_pin", ""));

        boolean[] opened = {false};
        // The restricted-content dialog runs its callback only after the PIN set above is entered;
        // opened records that it ran.
        app.dialog.DialogHolder.showRestrictedDialog(menu, 0, () -> opened[0] = true);
        AlertDialog ask = dialog();
        edit(ask).setText("4321");
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertTrue(opened[0]);
    }

    @Test
    public void generalSettingsAreSavedAndShownAgain() {
        SettingGeneralActivity screen = start(SettingGeneralActivity.class);
        // The movie limit starts at 20 when nothing is stored.
        assertEquals("20", ((TextView) screen.findViewById(R.id.movie_limit_txt)).getText().toString());
        ((CheckBox) screen.findViewById(R.id.checkbox_epg)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkbox_watch)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.checkbox_splash_audio)).setChecked(false);
        // The app_version field takes a server base URL; it is saved with a trailing slash, and
        // getApiUrl appends the endpoint to it.
        type(screen, R.id.app_version, server.base + "alt");
        screen.findViewById(R.id.increase_movie_limit).performClick();
        screen.findViewById(R.id.increase_movie_limit).performClick();
        // Steps of 5: 20, then 25, then 30, and back to 25.
        screen.findViewById(R.id.decrease_movie_limit).performClick();
        assertEquals("25", ((TextView) screen.findViewById(R.id.movie_limit_txt)).getText().toString());
        screen.findViewById(R.id.btn_save).performClick();

        // The EPG and splash-audio boxes are stored in the account's preferences.
        assertTrue(prefs().getBoolean("is_autoplay_epg", false));
        assertFalse(prefs().getBoolean("splash_audio", true));
        assertEquals(25, prefs().getInt("movie_limit", 20));
        // The EPG box does not change the flag that AppPreferences keeps, which stays false.
        assertFalse(new AppPreferences(ctx, 0).isEpgAutoplay());
        assertEquals(server.base + "alt/player_api.php", new ConfigHelper(ctx, 16).getApiUrl("player_api.php"));
        // A newly started movie list uses the saved limit of 25.
        assertEquals(25, start(MovieActivity.class).limit);

        SettingGeneralActivity again = start(SettingGeneralActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_epg)).isChecked());
        // Watch autoplay shows its own setting, apart from the EPG one.
        assertFalse(((CheckBox) again.findViewById(R.id.checkbox_watch)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.checkbox_splash_audio)).isChecked());
        assertEquals(server.base + "alt/", ((EditText) again.findViewById(R.id.app_version)).getText().toString());
        assertEquals("25", ((TextView) again.findViewById(R.id.movie_limit_txt)).getText().toString());
        // Ten decreases from 25 stop at 5 after four steps (25, 20, 15, 10, 5); the other six
        // leave it at the lower bound.
        for (int i = 0; i < 10; i++) {
            again.findViewById(R.id.decrease_movie_limit).performClick();
        }
        assertEquals("5", ((TextView) again.findViewById(R.id.movie_limit_txt)).getText().toString());
    }

    @Test
    public void uiSettingsSaveBoxesAndSeekValueAndThemePageRecreates() {
        // The test sets is_theme to 1 before the screen opens, and later checks that the theme
        // section is visible.
        prefs().edit().putInt("is_theme", 1).apply();
        SettingUIActivity screen = start(SettingUIActivity.class);
        ((CheckBox) screen.findViewById(R.id.checkbox_card_title)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.checkbox_cast)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.checkbox_vr)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.checkbox_download)).setChecked(false);
        screen.findViewById(R.id.lay_seek_button).performClick();
        // Item 5 of the seek dialog is the 30-second value that the screen then shows.
        shadowOf(dialog()).clickOnItem(5);
        assertEquals("30", ((TextView) screen.findViewById(R.id.text_value)).getText().toString());
        screen.findViewById(R.id.lay_save).performClick();
        assertFalse(prefs().getBoolean("ui_card_title", true));
        assertFalse(prefs().getBoolean("ui_cast", true));
        assertFalse(prefs().getBoolean("ui_player_vr", true));
        assertEquals(30, new ConfigHelper(ctx, 16).getSeekValue());
        ExoPlayerActivity player = start(ExoPlayerActivity.class, new Intent().putExtra("video_url", "file:///none.mp4"));
        // The player's seek-forward step is the saved 30 s, in milliseconds: 30 × 1000 = 30000.
        assertEquals(30000, player.exoPlayer.getSeekForwardIncrement());
        // VR was switched off, so its button is hidden; subtitles were left on, so theirs stays
        // visible.
        assertEquals(View.GONE, player.findViewById(androidx.media3.ui.R.id.exo_vr).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(androidx.media3.ui.R.id.exo_subtitle).getVisibility());
        // With downloads switched off, the movie details screen hides its download entry.
        assertEquals(View.GONE, start(DetailsMovieActivity.class, new Intent().putExtra("stream_id", "1001").putExtra("stream_name", "The Long Road"))
                .findViewById(R.id.ll_download).getVisibility());
        MovieActivity movies = start(MovieActivity.class);
        TestSupport.waitFor(() -> movies.adapter != null);
        // With card titles switched off, the movie grid's adapter is built without titles.
        assertFalse(movies.adapter.showTitles);

        SettingUIActivity again = start(SettingUIActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.checkbox_card_title)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_subtitle)).isChecked());
        assertEquals("30", ((TextView) again.findViewById(R.id.text_value)).getText().toString());

        assertEquals(View.VISIBLE, again.findViewById(R.id.lay_item_theme).getVisibility());
        // Picking theme page 2 stores it in ThemeEngine and sets a flag asking for the screens to
        // be recreated.
        again.findViewById(R.id.theme_page2_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, new androidx.nemosofts.theme.ThemeEngine(ctx).getThemePage());
        assertTrue(ApiConstants.recreateRequested);
        SettingUIActivity rebuilt = start(SettingUIActivity.class);
        assertEquals(View.VISIBLE, rebuilt.findViewById(R.id.lay_item_theme).getVisibility());
        // The reopened screen marks page 2 as selected through its background.
        assertEquals(R.drawable.box_select_bg, shadowOf(rebuilt.findViewById(R.id.theme_page2_text).getBackground()).getCreatedFromResId());
        start(SettingActivity.class);
        // Starting the settings menu uses up the request: recreateRequested is cleared and
        // isRecreate is set.
        assertFalse(ApiConstants.recreateRequested);
        assertTrue(ApiConstants.isRecreate);
    }

    @Test
    public void streamFormatIsSavedConfirmedAndUsedByTheLivePlayer() {
        SettingFormatActivity screen = start(SettingFormatActivity.class);
        // Typescript is the format chosen when nothing is stored.
        assertTrue(((RadioButton) screen.findViewById(R.id.format_typescript)).isChecked());
        RadioButton hls = screen.findViewById(R.id.format_audio);
        assertTrue(hls.getText().toString().contains("m3u8"));
        hls.performClick();
        saveAndRefresh(screen, R.id.btn_save);
        // The m3u8 choice is stored as live_format 2.
        assertEquals(2, prefs().getInt("live_format", 0));
        assertTrue(((RadioButton) start(SettingFormatActivity.class).findViewById(R.id.format_audio)).isChecked());
        // A one-channel live list at position 0 lets the live player build channel 7's URL, which
        // now ends in .m3u8.
        ApiConstants.liveList = new ArrayList<>(List.of(new ChannelItem("7", "News", "")));
        ApiConstants.livePosition = 0;
        assertTrue(start(ExoPlayerLiveActivity.class).streamUrl.endsWith("/demo/demo123/7.m3u8"));
    }

    /** Whether a new player's video renderer finds a decoder for H.264. */
    private boolean videoDecoderFound() throws Exception {
        // The player is opened on a file that does not exist; only its renderers are inspected,
        // not playback.
        ExoPlayer player = start(ExoPlayerActivity.class, new Intent().putExtra("video_url", "file:///none.mp4")).exoPlayer;
        // Renderer 0 is asked about an H.264 format, and its answer is reduced to the
        // format-support part.
        int support = player.getRenderer(0).getCapabilities().supportsFormat(new Format.Builder().setSampleMimeType("video/avc").build());
        // Any result other than FORMAT_UNSUPPORTED_SUBTYPE means the renderer found a decoder for
        // the format.
        return RendererCapabilities.getFormatSupport(support) != C.FORMAT_UNSUPPORTED_SUBTYPE;
    }

    @Test
    public void decodingChoiceIsSavedConfirmedAndShownAgain() throws Exception {
        // the only decoder is a hardware one: the players may use it only while hardware decoding is on
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hw.video.decoder").setIsSoftwareOnly(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1280, 720))
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // While hardware decoding is on by default, the added decoder is found.
        assertTrue(videoDecoderFound());
        SettingPlayerActivity screen = start(SettingPlayerActivity.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.hardware_yes)).isChecked());
        screen.findViewById(R.id.hardware_no).performClick();
        saveAndRefresh(screen, R.id.lay_save);
        assertFalse(prefs().getBoolean("hardware_decoding", true));
        assertTrue(((RadioButton) start(SettingPlayerActivity.class).findViewById(R.id.hardware_no)).isChecked());
        // Once "no" is saved, the players skip the hardware decoder, and it is the only one there.
        assertFalse(videoDecoderFound());
    }

    @Test
    public void twelveHourClockIsSavedAndReadByTheGuide() {
        SettingTimeFormatActivity screen = start(SettingTimeFormatActivity.class);
        // The 12-hour setting reuses the hardware_no and hardware_yes ids; "no", meaning the
        // 24-hour clock, is the stored default.
        assertTrue(((RadioButton) screen.findViewById(R.id.hardware_no)).isChecked());
        screen.findViewById(R.id.hardware_yes).performClick();
        saveAndRefresh(screen, R.id.lay_save);
        // The guide reads the saved choice through getIs12Format.
        assertTrue(new ConfigHelper(ctx, 16).getIs12Format());
        assertTrue(((RadioButton) start(SettingTimeFormatActivity.class).findViewById(R.id.hardware_yes)).isChecked());
    }

    @Test
    public void automationSettingsDriveTheLaunchersRefresh() {
        SettingAutomationActivity screen = start(SettingAutomationActivity.class);
        // The refresh interval starts at 5 hours.
        assertEquals("5 Hours", ((TextView) screen.findViewById(R.id.interval_txt)).getText().toString());
        ((CheckBox) screen.findViewById(R.id.checkbox_live)).setChecked(false);
        screen.findViewById(R.id.increase_btn).performClick();
        // The first item of the interval dialog is 1 hour, stored as add_data 1.
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("1 Hours", ((TextView) screen.findViewById(R.id.interval_txt)).getText().toString());
        saveAndRefresh(screen, R.id.btn_save);
        assertFalse(prefs().getBoolean("auto_update_live", true));
        assertEquals(1, prefs().getInt("add_data", 5));
        SettingAutomationActivity again = start(SettingAutomationActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.checkbox_live)).isChecked());
        assertEquals("1 Hours", ((TextView) again.findViewById(R.id.interval_txt)).getText().toString());

        // Lists loaded two hours ago: past the 1-hour interval, so the launcher refreshes all but live TV.
        prefs().edit().putString("date_tv", "x").putString("date_movies", "x").putString("date_series", "x").apply();
        new AppPreferences(ctx, 0).setString("update_date",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 2 * 3600_000L)));
        // get() does not run onCreate, so the launcher's views are not inflated and the progress
        // bar the load task uses is assigned here.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).get();
        launcher.progressBar = new android.widget.ProgressBar(launcher);
        new StreamLoadTask(launcher, new MultiPurposeListener(launcher, 19)).execute();
        TestSupport.nextStarted(launcher);
        String requests = server.requests.toString();
        // The movie and series lists were requested; live streams were not, because
        // auto_update_live is off.
        assertTrue(requests, requests.contains("get_vod_streams") && requests.contains("get_series"));
        assertFalse(requests, requests.contains("get_live_streams"));
    }

    @Test
    public void clearDataDeletesOnlyTheCurrentUsersRowsAndEmptiesTheCache() throws Exception {
        DeviceAdapter db = new DeviceAdapter(ctx);
        // A row is inserted for user 2 first, so that clearing as user 1 can be shown to leave it
        // alone.
        config.setCurrentUserId("2");
        db.insertItem("recent_live", new ChannelItem("7", "Other user", ""), 0);
        config.setCurrentUserId("1");
        db.insertItem("recent_live", new ChannelItem("7", "News", ""), 0);
        db.addSeekPosition("movie_seek", "9", "Film", 5000, 9000);
        // 2048 bytes in the cache directory make the clear-cache option read "2 KB".
        try (FileOutputStream out = new FileOutputStream(new File(ctx.getCacheDir(), "img.bin"))) {
            out.write(new byte[2048]);
        }

        SettingClearDataActivity screen = start(SettingClearDataActivity.class);
        // The screen lists six options, with clear-cache and the cache size first.
        assertEquals(6, screen.options.size());
        assertEquals(ctx.getString(R.string.clear_cache) + " 2 KB", screen.options.get(0).title);
        clickOption(screen, R.string.clear_category_data);
        later(600);
        assertEquals(ctx.getString(R.string.clear_category_data) + " Success", ShadowToast.getTextOfLatestToast());
        // Clearing category data removes only user 1's recent live rows; user 2's row and user 1's
        // seek position stay.
        assertTrue(db.getItems("recent_live", 0).isEmpty());
        config.setCurrentUserId("2");
        assertEquals(1, db.getItems("recent_live", 0).size());
        config.setCurrentUserId("1");
        assertTrue(db.hasSeekPosition("movie_seek", "9", "Film"));
        clickOption(screen, R.string.clear_category_data);
        // A second clear finds nothing left and shows already_cleared instead.
        assertEquals(ctx.getString(R.string.already_cleared), ShadowToast.getTextOfLatestToast());
        // Clearing history removes the stored seek position.
        clickOption(screen, R.string.clear_category_history);
        later(600);
        assertFalse(db.hasSeekPosition("movie_seek", "9", "Film"));

        // Row 0 empties the cache directory, and its title then reads "0 MB".
        clickRow(screen.optionsList, 0);
        TestSupport.waitFor(() -> ctx.getCacheDir().listFiles().length == 0
                && screen.options.get(0).title.equals(ctx.getString(R.string.clear_cache) + " 0 MB"));
    }

    /** A past programme records the archive URL that catch-up plays as a .ts file, whatever the live format; the recording schedule lists and plays it, clearing asks first. */
    @Test
    public void recordingIsTheArchiveListedPlayedAndClearedFromSettings() {
        // Live format 2 (m3u8) is set so the test can show that the recording still uses .ts.
        config.setLiveFormat(2);
        DeviceAdapter db = new DeviceAdapter(ctx);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
        CatchUpEpgActivity programmes = start(CatchUpEpgActivity.class, new Intent().putExtra("stream_id", "101").putExtra("stream_name", "World News"));
        // Four past programmes are listed for stream 101.
        TestSupport.waitFor(() -> programmes.catchUpList.size() == 4);
        // A tap on the first programme starts the download service.
        TestSupport.tap(programmes.findViewById(R.id.screen_categories), 0);
        Intent[] service = new Intent[1];
        TestSupport.waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        // The archive URL takes the programme start with its space replaced by ':' and a duration
        // of 60.
        String start = ((EpgProgram) programmes.epgList.get(0)).start.replace(' ', ':');
        assertEquals(server.base + "streaming/timeshift.php?username=demo&password=demo123&stream=101&start=" + start
                + "&duration=60", service[0].getStringExtra("url"));
        // The service is run directly on the intent it was given, which stores the finished
        // download in the database.
        Robolectric.buildService(DownloadService.class, service[0]).create().startCommand(0, 1);
        TestSupport.waitFor(() -> !db.getDownloads().isEmpty());
        File file = new File(db.getDownloads().get(0).url);
        assertTrue(file.getName().endsWith(".ts"));

        SettingActivity menu = start(SettingActivity.class);
        clickTile(menu, R.string.record_scheduler);
        // The record scheduler opens the downloads screen with its own intent, and it lists the
        // recording; a plain downloads screen, with no extras, lists nothing.
        DownloadActivity schedule = start(DownloadActivity.class, shadowOf(menu).getNextStartedActivity());
        TestSupport.waitFor(() -> schedule.downloadList.size() == 1);
        assertEquals("Morning Show", ((DownloadCallback) schedule.downloadList.get(0)).name);
        TestSupport.tap(schedule.recyclerView, 0);
        // Tapping the recording plays the stored file path.
        assertEquals(file.getPath(), TestSupport.nextStarted(schedule).getStringExtra("video_url"));
        DownloadActivity downloads = start(DownloadActivity.class);
        TestSupport.waitFor(() -> downloads.recyclerView.getAdapter() != null);
        assertTrue(downloads.downloadList.isEmpty());

        clickTile(menu, R.string.record_clear);
        // The file stays until the clear dialog is confirmed, and confirming also removes its
        // database row.
        assertTrue(file.exists());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertTrue(db.getDownloads().isEmpty());
    }

    /**
     * Clicks every row whose title matches; when no title matches, nothing is clicked.
     */
    private static void clickOption(SettingClearDataActivity screen, int titleRes) {
        for (int i = 0; i < screen.options.size(); i++) {
            if (screen.options.get(i).title.equals(screen.getString(titleRes))) {
                clickRow(screen.optionsList, i);
            }
        }
    }

    @Test
    public void multiScreenSwitchAndLayoutAreSavedAndPreviewed() {
        SettingMultiScreenActivity screen = start(SettingMultiScreenActivity.class);
        // The preview shows the five-screen layout when nothing is stored.
        assertEquals(R.drawable.screen5, shadowOf(((ImageView) screen.findViewById(R.id.screen_image)).getDrawable()).getCreatedFromResId());
        ((CheckBox) screen.findViewById(R.id.checkbox_screen)).setChecked(false);
        saveAndRefresh(screen, R.id.lay_save);
        assertFalse(prefs().getBoolean("is_screen", true));

        screen.findViewById(R.id.lay_screen).performClick();
        shadowOf(dialog()).clickOnItem(2);
        // Dialog item 2 stores screen_data 3, one more than the item index, and shows a progress
        // bar that hides after the delay.
        assertEquals(3, prefs().getInt("screen_data", 5));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pb_screen).getVisibility());
        later(600);
        assertEquals(View.GONE, screen.findViewById(R.id.pb_screen).getVisibility());
        assertEquals(R.drawable.screen3, shadowOf(((ImageView) screen.findViewById(R.id.screen_image)).getDrawable()).getCreatedFromResId());

        SettingMultiScreenActivity again = start(SettingMultiScreenActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.checkbox_screen)).isChecked());
        assertEquals(R.drawable.screen3, shadowOf(((ImageView) again.findViewById(R.id.screen_image)).getDrawable()).getCreatedFromResId());
        MultipleScreenActivity screens = start(MultipleScreenActivity.class);
        // The multi-screen player follows the three-screen layout: its third pane shows and its
        // fourth is hidden.
        assertEquals(View.VISIBLE, screens.findViewById(R.id.screen_three).getVisibility());
        assertEquals(View.GONE, screens.findViewById(R.id.screen_four).getVisibility());
        View home = start(MainActivity.class).findViewById(R.id.ll_home_menu);
        assertNotNull(withText(home, ctx.getString(R.string.scr_settings)));
        // With the switch off, the home menu keeps its settings entry but no longer lists
        // multi-screen.
        assertNull(withText(home, ctx.getString(R.string.scr_multi_screen)));
    }

    @Test
    public void exitDialogLeavesOnYesAndStaysOnNo() {
        // With login type "none", SelectPlayerActivity opens; its list includes the exit entry.
        config.setLoginType("none");
        SelectPlayerActivity loginMenu = start(SelectPlayerActivity.class);
        RecyclerView rows = loginMenu.findViewById(R.id.player_list);
        int exitRow = -1;
        // Finds the exit row by its name; -1 would mean it is missing.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (ctx.getString(R.string.exit_app).equals(((app.item.PlayerItem) ((app.adapter.MediaAdapter) rows.getAdapter()).items.get(i)).name)) {
                exitRow = i;
            }
        }
        clickRow(rows, exitRow);
        AlertDialog exit = dialog();
        assertEquals(ctx.getString(R.string.scr_exit_message), shadowOf(exit).getMessage().toString());
        // The negative button keeps the screen open and starts nothing.
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(loginMenu.isFinishing());
        assertNull(shadowOf(loginMenu).getNextStartedActivity());

        UsersListActivity users = start(UsersListActivity.class);
        // The users list handles the back key itself, returns true and opens the exit dialog,
        // whose positive button finishes it.
        assertTrue(users.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(users.isFinishing());
    }
}
