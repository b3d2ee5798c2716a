/*
 * Drives the M3U playlist and single-URL account flows screen by screen under Robolectric, against
 * the HTTP server that TestSupport.WithServer provides. Each test checks what the flow leaves
 * behind: the ConfigHelper preferences, the "json_playlist" JSON array and the DeviceAdapter user
 * and URL rows. storePlaylist runs the add-by-URL flow so the home and live tests begin from a
 * parsed playlist. Other tests skip that flow by writing "json_playlist" themselves and setting
 * the login type to "playlist". clickRow with clickable finds the view inside a list row that
 * really handles the click, and answer fills in and confirms the newest dialog.
 */
package lantevik.streambox;

import static lantevik.streambox.TestSupport.latestDialog;
import static lantevik.streambox.TestSupport.nextStarted;
import static lantevik.streambox.TestSupport.press;
import static lantevik.streambox.TestSupport.start;
import static lantevik.streambox.TestSupport.started;
import static lantevik.streambox.TestSupport.type;
import static lantevik.streambox.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.ChannelItem;
import app.item.StreamRequest;
import app.model.LoginRequest;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SingleStreamActivity;

/** M3U playlist and single-stream accounts, their homes, playlist live channels. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistJobsTest extends TestSupport.WithServer {

    /**
     * Robolectric's application object, shared by the two preference files below and by every
     * DeviceAdapter the tests open.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The ConfigHelper preference file, where the flows store login_type, any_name and user_id; an
     * empty string read back means nothing was stored.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(ConfigHelper.PREFS_NAME, 0);
    /**
     * Holds the parsed playlist as a JSON array of objects with name, url and group under
     * "json_playlist". Tests read it to check parsing and write it to seed channels without any
     * network request.
     */
    private final SharedPreferences lists = app.getSharedPreferences("APPLICATION_ID_js_streambox5", 0);

    /** Clicks the first clickable, shown view of the row at position. */
    private static void clickRow(RecyclerView list, int position, boolean longPress) {
        // A row has a view holder only once the list has bound and laid it out, so asking for it
        // earlier would give null.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The row's own itemView may not carry the listener, so the search goes down to the first
        // visible child that handles the gesture. If nothing does, target is null and the click
        // below throws a NullPointerException.
        View target = clickable(list.findViewHolderForAdapterPosition(position).itemView, longPress);
        if (longPress) {
            // The long-click result is not asserted; for a plain tap, assertTrue makes the test
            // fail unless some listener reported that it handled the click.
            target.performLongClick();
        } else {
            assertTrue(target.performClick());
        }
    }

    /**
     * Searches depth first in child order and returns the first hit. A view matches when it is
     * VISIBLE and is either long-clickable (for a long press) or has a click listener (for a tap).
     * A parent that is hidden is not returned itself, but its children are still searched; null
     * means no view in the tree matched.
     */
    private static View clickable(View view, boolean longPress) {
        if (view.getVisibility() == View.VISIBLE && (longPress ? view.isLongClickable() : view.hasOnClickListeners())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), longPress);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses a button of the latest dialog, with text typed into its field first when given. */
    private static void answer(String text, int button) {
        // The newest dialog is the one the click or key press just before this call opened.
        AlertDialog dialog = latestDialog();
        // A null text only presses the button, for confirm dialogs that have no input field.
        if (text != null) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        // Typing happens before the press, so the dialog's listener reads the entered value when
        // it runs.
        press(dialog, button);
    }

    /** By URL: empty fields show their errors; a served M3U is parsed, stored with its user, and the playlist home opens. */
    @Test
    public void addPlaylistByUrlStoresEntriesAndUser() throws Exception {
        AddPlaylistActivity add = start(AddPlaylistActivity.class);
        // Puts the screen in URL mode; the later submit clicks then check the name and URL fields
        // instead of a picked file.
        add.findViewById(R.id.nsd_sel_url).performClick();
        // With both fields empty, only the name error is asserted, so the name is checked first.
        add.findViewById(R.id.nsd_back).performClick();
        assertNotNull(add.nameInput.getError());
        type(add, R.id.nsd_name, "Home TV");
        add.findViewById(R.id.nsd_back).performClick();
        // Once a name is present, the next empty field reports its error.
        assertNotNull(add.urlInput.getError());
        // Neither failed check reached the network.
        assertTrue(server.requests.isEmpty());
        // With the wrong password the server answers 401. The screen shows that status as a toast
        // and puts the button row back in place of the progress bar.
        type(add, R.id.nsd_url, server.base + "get.php?username=demo&password=wrong");
        add.findViewById(R.id.nsd_back).performClick();
        waitFor(() -> "HTTP 401".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, add.findViewById(R.id.nsd_btn_ll).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.nsd_progress).getVisibility());
        // After a failed load no login type is stored, so the account stays signed out.
        assertEquals("", prefs.getString("login_type", ""));

        type(add, R.id.nsd_url, server.base + "lists/home.m3u");
        add.findViewById(R.id.nsd_back).performClick();
        assertEquals(PlaylistActivity.class.getName(), started(add));
        // Index 1, because the refused 401 attempt was request 0.
        assertTrue(server.requests.get(1).startsWith("/lists/home.m3u"));
        assertEquals("playlist", prefs.getString("login_type", ""));
        assertEquals("Home TV", prefs.getString("any_name", ""));
        // The served M3U has been parsed; its first entry carries the channel name, stream URL and
        // group-title.
        JSONArray entries = new JSONArray(lists.getString("json_playlist", "[]"));
        assertEquals("World News", entries.getJSONObject(0).getString("name"));
        assertEquals(server.base + "live/demo/demo123/101.ts", entries.getJSONObject(0).getString("url"));
        assertEquals("News", entries.getJSONObject(0).getString("group"));
        // A playlist added by URL also gets a user row that keeps its type and source URL, and its
        // id becomes the current user_id.
        LoginRequest user = new DeviceAdapter(app).getUsers().get(0);
        assertEquals("playlist", user.type);
        assertEquals(server.base + "lists/home.m3u", user.url);
        assertEquals(user.id, prefs.getString("user_id", ""));
    }

    /** From a file: a picked non-.m3u file is refused; a picked .m3u file is parsed without a user row. */
    @Test
    public void addPlaylistFromPickedFile() throws Exception {
        // Permission to read media is granted first, so picking a file needs no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File dir = Files.createTempDirectory("m3u").toFile();
        File text = new File(dir, "notes.txt");
        File m3u = new File(dir, "mine.m3u");
        Files.writeString(text.toPath(), "hello");
        // A one-entry playlist: an #EXTINF line whose attributes give the logo and group "Kids",
        // its title after the comma, then the stream URL.
        Files.writeString(m3u.toPath(), "#EXTM3U\n#EXTINF:-1 tvg-logo=\"http://x/l.png\" group-title=\"Kids\",Cartoons\nhttp://example.invalid/c.ts\n");

        AddPlaylistActivity add = start(AddPlaylistActivity.class);
        type(add, R.id.nsd_name, "Local");
        // Submitting with a name but no picked file gives the err_username toast instead of
        // starting anything.
        add.findViewById(R.id.nsd_back).performClick();
        assertEquals(add.getString(R.string.err_username), ShadowToast.getTextOfLatestToast());

        pick(add, text);
        waitFor(() -> add.getString(R.string.invalid_file).equals(ShadowToast.getTextOfLatestToast()));
        // A file whose name lacks .m3u is refused, and no path is kept for it.
        assertEquals("", add.currentUrl);

        pick(add, m3u);
        // The status text shows the picked file's name.
        assertEquals("mine.m3u", add.statusView.getText().toString());
        add.findViewById(R.id.nsd_back).performClick();
        assertEquals(PlaylistActivity.class.getName(), started(add));
        JSONArray entries = new JSONArray(lists.getString("json_playlist", "[]"));
        assertEquals(1, entries.length());
        assertEquals("Kids", entries.getJSONObject(0).getString("group"));
        assertEquals("playlist", prefs.getString("login_type", ""));
        // Unlike the URL flow, a playlist from a file adds no row to the user list, even though
        // login_type is "playlist".
        assertTrue(new DeviceAdapter(app).getUsers().isEmpty());
    }

    private static void pick(AddPlaylistActivity add, File file) {
        add.submitButton.performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Adds the server's m3u_plus playlist with the demo credentials and takes the intent that
     * opened the playlist home. Callers then start their own screens on the stored data.
     */
    private void storePlaylist() throws Exception {
        AddPlaylistActivity add = start(AddPlaylistActivity.class);
        add.findViewById(R.id.nsd_sel_url).performClick();
        type(add, R.id.nsd_name, "Home TV");
        type(add, R.id.nsd_url, server.base + "get.php?username=demo&password=demo123&type=m3u_plus");
        add.findViewById(R.id.nsd_back).performClick();
        nextStarted(add);
    }

    /** Each menu entry opens its screen (movies with the playlist's movie groups); back asks before leaving. */
    @Test
    public void playlistHomeMenuOpensScreensAndAsksOnExit() throws Exception {
        storePlaylist();
        PlaylistActivity home = start(PlaylistActivity.class);
        // The header text ends with the account name, after a space.
        assertTrue(((TextView) home.findViewById(R.id.tv_user)).getText().toString().endsWith(" Home TV"));
        // Parallel arrays: the menu entry at index i must open screens[i]. Movies and series both
        // open MovieActivity, as do favourites and continue with live channels in
        // FilterPlaylistActivity.
        int[] entries = {R.id.ll_live, R.id.ll_movie, R.id.ll_series, R.id.ll_ex_rec, R.id.ll_favourite, R.id.ll_continue, R.id.ll_download};
        Class<?>[] screens = {FilterPlaylistActivity.class, MovieActivity.class, MovieActivity.class, LocalStorageActivity.class,
                FilterPlaylistActivity.class, FilterPlaylistActivity.class, DownloadActivity.class};
        Intent movies = null;
        Intent series = null;
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent next = nextStarted(home);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only favourites (index 4, "01") and continue watching (index 5, "02") pass a cat_id;
            // every other entry passes none.
            assertEquals(i == 4 ? "01" : i == 5 ? "02" : null, next.getStringExtra("cat_id"));
            // The movie and series intents are kept so they can be opened below with their own
            // extras.
            movies = i == 1 ? next : movies;
            series = i == 2 ? next : series;
        }
        MovieActivity movie = start(MovieActivity.class, movies);
        // The movie groups come from the playlist, so "Drama" must appear among the categories
        // before the first movie is checked.
        waitFor(() -> movie.categories.stream().anyMatch(c -> "Drama".equals(c.name)));
        waitFor(() -> !movie.movies.isEmpty());
        assertEquals("The Long Road", ((app.item.MovieItem) movie.movies.get(0)).name);
        // The series intent opens the same screen, which lists episodes such as "Office Days S1
        // E1".
        MovieActivity episodes = start(MovieActivity.class, series);
        waitFor(() -> !episodes.movies.isEmpty());
        assertEquals("Office Days S1 E1", ((app.item.MovieItem) episodes.movies.get(0)).name);

        // Back does not close the home at once: it opens a dialog, and only the positive button
        // finishes it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    /** The playlist's groups and a page of channels; a locked group needs the PIN; a channel plays. */
    @Test
    public void playlistLiveChannelsLockedGroupAndPlay() throws Exception {
        storePlaylist();
        FilterPlaylistActivity live = start(FilterPlaylistActivity.class);
        // The first group is selected on opening and its two channels load; "World News" comes
        // first.
        waitFor(() -> live.itemList.size() == 2);
        assertEquals("News", live.selectedCategory);
        assertEquals("World News", ((ChannelItem) live.itemList.get(0)).name);
        // Finds the position of the "Adult" group. If the name appeared more than once the last
        // match would win, and -1 means it is absent.
        int adult = -1;
        for (int i = 0; i < live.categoryList.size(); i++) {
            adult = "Adult".equals(((app.item.CategoryItem) live.categoryList.get(i)).name) ? i : adult;
        }
        clickRow(live.categoryRecycler, adult, false);
        // A wrong PIN shows err_wrong_pin and leaves the previously shown group's channels in
        // place.
        answer("1234", DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.err_wrong_pin), ShadowToast.getTextOfLatestToast());
        assertEquals("World News", ((ChannelItem) live.itemList.get(0)).name);

        clickRow(live.categoryRecycler, adult, false);
        // "0000" passes the PIN check, and the group's single channel replaces the list.
        answer("0000", DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> live.itemList.size() == 1);
        assertEquals("Late Night", ((ChannelItem) live.itemList.get(0)).name);

        // Tapping the channel starts the live player, which then plays that channel's stream URL
        // (stream 301).
        clickRow(live.recyclerView, 0, false);
        assertEquals(ExoPlayerLiveActivity.class.getName(), started(live));
        ExoPlayerLiveActivity player = start(ExoPlayerLiveActivity.class);
        assertEquals(server.base + "live/demo/demo123/301.ts", player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // cat_id "02" is the list the home's continue entry opens; it now holds the channel just
        // played.
        FilterPlaylistActivity recent = start(FilterPlaylistActivity.class, new Intent(app, FilterPlaylistActivity.class).putExtra("cat_id", "02"));
        waitFor(() -> recent.itemList.size() == 1);
        assertEquals("Late Night", ((ChannelItem) recent.itemList.get(0)).name);

        assertEquals(View.VISIBLE, live.findViewById(R.id.edt_filter_search).getVisibility());
        // Typing "spo" into the search field narrows the category list to one group.
        type(live, R.id.edt_filter_search, "spo");
        waitFor(() -> live.categoryAdapter.getItemCount() == 1);
    }

    /** A playlist whose first group is locked by its name asks the PIN before its channels load. */
    @Test
    public void playlistLockedFirstGroupAsksPin() throws Exception {
        // A single channel in a group whose name begins "XXX", which the live screen treats as
        // locked.
        JSONArray entries = new JSONArray().put(new org.json.JSONObject().put("name", "Late Night")
                .put("url", "http://example.invalid/1.ts").put("group", "XXX Night"));
        lists.edit().putString("json_playlist", entries.toString()).apply();
        // Sets the login type so the live screen reads the seeded "json_playlist" instead of an
        // account on the server.
        new ConfigHelper(app, 16).setLoginType("playlist");
        FilterPlaylistActivity live = start(FilterPlaylistActivity.class);
        waitFor(() -> "XXX Night".equals(live.selectedCategory));
        // The group is selected, but its channels stay unloaded while the PIN dialog is open.
        assertTrue(live.itemList.isEmpty());
        answer("0000", DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> live.itemList.size() == 1);
    }

    /** Paging: a group's grid holds 20 channels; scrolling to its end loads the rest. */
    @Test
    @Config(qualifiers = "h200dp")
    public void playlistGroupLoadsNextPageOnScroll() throws Exception {
        // 25 channels in one group "Big", which is more than the first page of 20.
        JSONArray entries = new JSONArray();
        for (int i = 1; i <= 25; i++) {
            entries.put(new org.json.JSONObject().put("name", "Channel " + i).put("url", "http://example.invalid/" + i + ".ts").put("group", "Big"));
        }
        lists.edit().putString("json_playlist", entries.toString()).apply();
        new ConfigHelper(app, 16).setLoginType("playlist");
        FilterPlaylistActivity live = start(FilterPlaylistActivity.class);
        waitFor(() -> live.itemList.size() == 20);
        // A scroll far past the end brings the last row into view, which loads the rest: 20 + 5 =
        // 25 rows.
        live.recyclerView.scrollBy(0, 100000);
        waitFor(() -> live.itemList.size() == 25);
        assertEquals("Channel 25", ((ChannelItem) live.itemList.get(24)).name);
        // The adapter's count follows itemList, so the added rows are also shown.
        assertEquals(25, live.recyclerView.getAdapter().getItemCount());
    }

    /** An empty URL shows the error; a saved URL is in the database, login type single_stream, the home opens. */
    @Test
    public void addSingleUrlSavesAndOpensHome() {
        AddSingleURLActivity add = start(AddSingleURLActivity.class);
        // The URL is checked before the name, the reverse of the playlist screen.
        add.findViewById(R.id.nsd_back).performClick();
        assertNotNull(add.urlInput.getError());
        type(add, R.id.nsd_url, server.base + "live/demo/demo123/101.ts");
        add.findViewById(R.id.nsd_back).performClick();
        assertNotNull(add.nameInput.getError());
        type(add, R.id.nsd_name, "World News");
        add.findViewById(R.id.nsd_back).performClick();
        // The login type becomes "single_stream" only after the URL is saved.
        waitFor(() -> "single_stream".equals(prefs.getString("login_type", "")));
        // Runs the main looper's posted work up to 500 ms ahead before checking which screen was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(SingleStreamActivity.class.getName(), started(add));
        StreamRequest saved = new DeviceAdapter(app).getSingleURLs().get(0);
        assertEquals("World News", saved.name);
        assertEquals(server.base + "live/demo/demo123/101.ts", saved.url);
    }

    /** Saved URLs are listed; a tap plays one, a long press deletes it (a tap on the row left plays it); the four buttons open their screens. */
    @Test
    public void singleStreamHomePlaysDeletesAndOpensScreens() {
        DeviceAdapter store = new DeviceAdapter(app);
        // Two saved URLs, one live channel and one movie file, each with an empty first field.
        store.addSingleURL(new StreamRequest("", server.base + "live/demo/demo123/101.ts", "World News"));
        store.addSingleURL(new StreamRequest("", server.base + "movie/demo/demo123/1001.mp4", "The Long Road"));
        SingleStreamActivity home = start(SingleStreamActivity.class);
        waitFor(() -> home.items.size() == 2);
        // The test does not fix the order of the saved rows, so it first finds where the movie is.
        int movie = "The Long Road".equals(((StreamRequest) home.items.get(0)).name) ? 0 : 1;
        clickRow(home.recyclerView, movie, false);
        Intent play = nextStarted(home);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player is told, through player_type "single", that it plays a saved URL.
        assertEquals("single", play.getStringExtra("player_type"));
        ExoPlayerActivity player = start(ExoPlayerActivity.class, play);
        assertEquals("The Long Road", player.nameView.getText().toString());
        assertEquals(server.base + "movie/demo/demo123/1001.mp4", player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());

        // A long press asks before deleting, and the positive button removes that row from the
        // database.
        clickRow(home.recyclerView, 0, true);
        answer(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, store.getSingleURLs().size());
        String left = store.getSingleURLs().get(0).name;
        // The row left moved up from position 1: a tap plays that row's stream.
        clickRow(home.recyclerView, 0, false);
        assertEquals(left, nextStarted(home).getStringExtra("video_name"));

        // Parallel arrays: the home's button at index i must start screens[i].
        int[] buttons = {R.id.btn_live_streaming, R.id.btn_series, R.id.btn_movies, R.id.btn_catch_up};
        Class<?>[] screens = {LiveTvActivity.class, SeriesActivity.class, MovieActivity.class, CatchUpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(home));
        }
    }
}
