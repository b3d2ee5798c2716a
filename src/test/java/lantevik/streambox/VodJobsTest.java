/*
 * Robolectric tests for the video-on-demand screens: movie and series grids, movie and series
 * details, search, the ExoPlayer screen, downloads, a picked local file, the TMDB gallery and the
 * YouTube trailer player. Each test gets a freshly started local server from
 * TestSupport.WithServer, and setUp stores a signed-in one_ui account, so screens load their data
 * over HTTP from that server. Tests start screens through the TestSupport helpers and run the main
 * looper until background results arrive. They then check activity fields, views, rows stored
 * through DeviceAdapter and the server's request log.
 */
package lantevik.streambox;

import static lantevik.streambox.TestSupport.find;
import static lantevik.streambox.TestSupport.latestDialog;
import static lantevik.streambox.TestSupport.nextStarted;
import static lantevik.streambox.TestSupport.press;
import static lantevik.streambox.TestSupport.start;
import static lantevik.streambox.TestSupport.started;
import static lantevik.streambox.TestSupport.text;
import static lantevik.streambox.TestSupport.type;
import static lantevik.streambox.TestSupport.uri;
import static lantevik.streambox.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapter.MovieCardAdapter;
import app.adapter.MovieCardViewHolder;
import app.adapter.OnItemSelectListener;
import app.adapter.PositionListener;
import app.adapter.PosterAdapter3;
import app.adapter.PosterHolder;
import app.adapter.PosterViewHolder2;
import app.adapter.SelectionCallback;
import app.adapter.SeriesViewHolder;

import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.ChannelItem;
import app.item.ChannelItem2;
import app.item.DownloadCallback;
import app.item.MovieItem;
import app.item.RecentItem;
import app.prefs.AppPreferences;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.GalleryActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.YouTubePlayerActivity;

/** Movies, series, search, the VOD player, downloads, local videos, the TMDB gallery and trailers. */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest extends TestSupport.WithServer {

    /**
     * The stored account from setUp. Tests change its login type or its paging limit through it
     * before they start a screen.
     */
    private ConfigHelper config;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        config = TestSupport.signIn(app, server, "one_ui");
    }

    /** Scrolls the row at position into view and taps it. */
    private static void tap(RecyclerView list, int position) {
        // Scrolling first lets the holder exist even for a row outside the visible part.
        // TestSupport.tap then waits for the holder and clicks its first shown view that has a
        // click listener.
        list.scrollToPosition(position);
        TestSupport.tap(list, position);
    }

    /**
     * Example: movieUrl("1002", "mkv") gives the server base followed by
     * movie/demo/demo123/1002.mkv, with the account's user name and password in the path.
     */
    private String movieUrl(String id, String ext) {
        return server.base + "movie/demo/demo123/" + id + "." + ext;
    }

    /** Favourites/recents/downloads entries before the server's categories; a category's movies; the name filter; a movie opens its details. */
    @Test
    public void moviesByCategoryFavouritesFilterAndDetails() {
        // A favourite stored beforehand, so the favourites entry has exactly one movie, 1002, when
        // it is tapped later.
        new DeviceAdapter(app).insertItem("fav_movie", new MovieItem("1002", "Quiet Rooms", "", "6.8"), 0);
        // A limit of 1 makes each server page hold one movie, so paging shows: the first load
        // brings one movie and scrolling brings the second.
        config.editor.putInt("movie_limit", 1).apply();
        MovieActivity screen = start(MovieActivity.class, new Intent());
        waitFor(() -> screen.movies.size() == 1);
        // Five entries: the three local ones (favourites, recents, downloads) come first, so index
        // 3 is the first category from the server.
        assertEquals(5, screen.categories.size());
        assertEquals("Action", screen.categories.get(3).name);
        assertEquals("The Long Road", ((MovieItem) screen.movies.get(0)).name);
        RecyclerView grid = screen.findViewById(R.id.screen_grid);
        // At a height of 20 px only a sliver of the grid shows. Scrolling by 200 px then moves
        // past the loaded row, and the screen asks for the next page, which the wait for two
        // movies expects.
        grid.getLayoutParams().height = 20;
        grid.requestLayout();
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.scrollBy(0, 200);
        waitFor(() -> screen.movies.size() == 2);
        assertEquals("Night Chase", ((MovieItem) screen.movies.get(1)).name);
        RecyclerView categories = screen.findViewById(R.id.screen_categories);
        // Row 0 is the favourites entry, which replaces the grid with the single stored favourite.
        tap(categories, 0);
        waitFor(() -> screen.movies.size() == 1 && "1002".equals(((MovieItem) screen.movies.get(0)).id));
        // Typing into the search field filters the categories by name. Only one matches "dra", so
        // it becomes row 0, and tapping it selects category 11.
        type(screen, R.id.edt_search, "dra");
        waitFor(() -> screen.categoryAdapter.getItemCount() == 1);
        tap(categories, 0);
        waitFor(() -> "11".equals(screen.categoryId) && screen.movies.size() == 1);
        // Exactly one get_vod_streams request for category 11, so selecting the filtered category
        // fetches its movies once.
        assertEquals(1, server.requests.stream().filter(r -> r.contains("get_vod_streams") && r.contains("category_id=11")).count());
        tap(grid, 0);
        Intent details = nextStarted(screen);
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("stream_id"));
        assertEquals("Quiet Rooms", details.getStringExtra("stream_name"));
    }

    /**
     * Starts the details screen with a rating of 7.5 and waits for videoUrl. That field stays null
     * for an unknown id (see id 9999 below), so callers get a screen whose info has loaded.
     */
    private DetailsMovieActivity details(String id, String name) {
        DetailsMovieActivity d = start(DetailsMovieActivity.class, new Intent().putExtra("stream_id", id)
                .putExtra("stream_name", name).putExtra("stream_icon", "").putExtra("stream_rating", "7.5"));
        waitFor(() -> d.videoUrl != null);
        return d;
    }

    /** Info from get_vod_info, cast from TMDB, the resume state from the saved position, the favourite stored and removed; an unknown id shows no details and no URL. */
    @Test
    public void movieDetailsInfoCastResumeAndFavourite() {
        // A saved position of 90000 ms out of 360000 ms. The label should read Resume and the bar
        // 25, since 90000 / 360000 is 25 %.
        new DeviceAdapter(app).addSeekPosition("movie_seek", "1001", "The Long Road", 90000, 360000);
        DetailsMovieActivity d = start(DetailsMovieActivity.class, new Intent().putExtra("stream_id", "1001")
                .putExtra("stream_name", "The Long Road").putExtra("stream_icon", "").putExtra("stream_rating", ""));
        waitFor(() -> d.videoUrl != null);
        assertEquals("Action", text(d, R.id.tv_content_genre));
        assertEquals("01:52:00", text(d, R.id.tv_content_duration));
        assertEquals("Jo Maker", text(d, R.id.tv_content_director));
        assertEquals("Alex Player, Sam Actor", text(d, R.id.tv_content_casting));
        // The intent's rating is empty, so the 7.5 shown comes from the loaded info. The fourth
        // star is fully opaque and the fifth is dimmed.
        assertEquals("7.5", text(d, R.id.tv_content_rating_tv));
        assertEquals(1f, d.ratingStar4.getAlpha(), 0);
        assertTrue(d.ratingStar5.getAlpha() < 1);
        assertEquals(app.getString(R.string.action_resume), text(d, R.id.tv_resume_or_start));
        assertEquals(25, ((ProgressBar) d.findViewById(R.id.progress_seek_pos_movie)).getProgress());
        RecyclerView cast = d.findViewById(R.id.rv_movie_actor);
        // The cast comes from a separate request to the server's TMDB path for id 550 credits, so
        // it is waited for on its own.
        waitFor(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() == 2);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/tmdb/") && r.contains("550/credits")));
        tap(cast, 1);
        assertEquals("Sam Actor", ShadowToast.getTextOfLatestToast());
        // The favourite button toggles: the first click stores 1001 under fav_movie and the second
        // removes it.
        d.findViewById(R.id.ll_fav).performClick();
        assertTrue(new DeviceAdapter(app).checkExists("fav_movie", "1001"));
        d.findViewById(R.id.ll_fav).performClick();
        assertFalse(new DeviceAdapter(app).checkExists("fav_movie", "1001"));
        // For an unknown id the screen shows the no_data_found toast, keeps videoUrl null and
        // hides the content layout.
        DetailsMovieActivity unknown = start(DetailsMovieActivity.class, new Intent().putExtra("stream_id", "9999").putExtra("stream_name", "Gone"));
        waitFor(() -> app.getString(R.string.no_data_found).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(unknown.videoUrl);
        assertEquals(View.GONE, unknown.contentLayout.getVisibility());
    }

    /** Play resumes at the saved position, leaving saves it, start over begins at 0; a playback error plays again. */
    @Test
    public void moviePlaysResumesAndSavesPosition() {
        // A saved position of 90000 ms, which Play is expected to resume from.
        new DeviceAdapter(app).addSeekPosition("movie_seek", "1001", "The Long Road", 90000, 0);
        DetailsMovieActivity d = details("1001", "The Long Road");
        d.findViewById(R.id.ll_play).performClick();
        Intent play = nextStarted(d);
        // Built through a controller so that the same activity can be paused later and the
        // position it saves can be checked.
        ActivityController<ExoPlayerActivity> c =
                Robolectric.buildActivity(ExoPlayerActivity.class, play).setup();
        ExoPlayerActivity player = c.get();
        assertEquals(movieUrl("1001", "mp4"), uri(player.exoPlayer));
        assertEquals(90000, player.exoPlayer.getCurrentPosition());
        // After seeking to 120000 and pausing, the failed load is retried. The player must be
        // playing again and still at 120000, so the retry keeps both the position and playback.
        player.exoPlayer.seekTo(120000);
        player.exoPlayer.pause();
        // the stand-in's bytes are no media: the real player fails, and the screen retries
        TestSupport.waitForPlayer(() -> player.exoPlayer.getPlayerError() != null);
        // Three seconds of main-looper time let the screen's retry run after the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertEquals(120000, player.exoPlayer.getCurrentPosition());
        // Pausing the activity stores the current position, 120000, under movie_seek for 1001.
        c.pause();
        assertEquals(120000, new DeviceAdapter(app).getSeekPosition("movie_seek", "1001", "The Long Road"));
        // Start over opens the player again, and it begins at 0 even though 120000 is saved.
        d.findViewById(R.id.ll_start).performClick();
        ExoPlayerActivity again = start(ExoPlayerActivity.class, nextStarted(d));
        assertEquals(0, again.exoPlayer.getCurrentPosition());
        // After two plays of the same movie, recent_movie holds one entry, so playing it again
        // adds no duplicate.
        assertEquals(1, new DeviceAdapter(app).getItems("recent_movie", 0).size());
    }

    /** An entry that ends starts the next one of the in-player list only while is_autoplay_watch is on. */
    @Test
    public void endedEpisodePlaysNextOnlyWithAutoplay() throws Exception {
        // 0.1 s of 8 kHz 16-bit mono silence, which the real player plays to its end
        File wav = new File(app.getCacheDir(), "short.wav");
        // The clip is written to the app cache so the player can open it through a file URI.
        Files.write(wav.toPath(), ByteBuffer.allocate(1644).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(1636)
                .put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(1600).array());
        // One round with autoplay off, then one with it on. The episode list and position live in
        // ApiConstants, which the player screen reads, so each round sets them afresh.
        for (boolean autoplay : new boolean[]{false, true}) {
            new AppPreferences(app, 0).setEpgAutoplay(autoplay);
            ApiConstants.episodeList = new ArrayList<>(List.of(new RecentItem("1", "One", wav.toURI().toString(), "", "", "", ""),
                    new RecentItem("2", "Two", server.base + "series/demo/demo123/7002.mp4", "", "", "", "")));
            ApiConstants.episodePosition = 0;
            ExoPlayer player = start(ExoPlayerActivity.class, new Intent().putExtra("player_type", "episodes")).exoPlayer;
            // The wait stops when the first entry has ended or the screen has moved to index 1.
            // With autoplay off the ended state stops it while the first URI is still current.
            TestSupport.waitForPlayer(() -> player.getPlaybackState() == Player.STATE_ENDED || ApiConstants.videoPosition == 1);
            assertEquals(autoplay ? server.base + "series/demo/demo123/7002.mp4" : wav.toURI().toString(), uri(player));
        }
    }

    /** Series grid, details with seasons and episodes, favourite, an episode plays and the in-player list switches. */
    @Test
    public void seriesDetailsSeasonsEpisodesFavouriteAndPlay() {
        // Episode 7001 is saved at 30000 of 60000 ms, so its row's progress bar should read 50.
        new DeviceAdapter(app).addSeekPosition("epi_seek", "7001", "Pilot", 30000, 60000);
        SeriesActivity grid = start(SeriesActivity.class, new Intent());
        waitFor(() -> grid.items.size() == 1);
        // No series is a favourite yet, so the favourites category shows the empty container.
        // category_all brings the one series back.
        grid.findViewById(R.id.category_favorite).performClick();
        waitFor(() -> grid.items.isEmpty() && grid.emptyContainer.getVisibility() == View.VISIBLE);
        grid.findViewById(R.id.category_all).performClick();
        waitFor(() -> grid.items.size() == 1);
        tap(grid.seriesList, 0);
        Intent open = nextStarted(grid);
        assertEquals("5001", open.getStringExtra("series_id"));
        DetailsSeriesActivity s = start(DetailsSeriesActivity.class, open);
        waitFor(() -> s.episodes.size() == 2);
        RecyclerView episodeRows = s.findViewById(R.id.screen_grid);
        waitFor(() -> episodeRows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(50, ((SeriesViewHolder) episodeRows.findViewHolderForAdapterPosition(0)).progressBar.getProgress());
        assertEquals(2, s.seasonList.size());
        RecyclerView seasons = s.findViewById(R.id.screen_categories);
        // Season 2 holds a single episode, New Boss. Tapping season 1 again restores the two
        // episodes for the play step below.
        tap(seasons, 1);
        waitFor(() -> s.episodes.size() == 1 && "New Boss".equals(((RecentItem) s.episodes.get(0)).title));
        tap(seasons, 0);
        // Stores 5001 as a favourite. The grid's favourites category, clicked again, must now list
        // it.
        s.findViewById(R.id.screen_favourite).performClick();
        assertTrue(new DeviceAdapter(app).checkExists("fav_series", "5001"));
        grid.findViewById(R.id.category_favorite).performClick();
        waitFor(() -> grid.items.size() == 1);
        // The trailer button opens the YouTube screen with the trailer id the server gives for the
        // series.
        s.findViewById(R.id.screen_trailer).performClick();
        Intent trailer = nextStarted(s);
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("tr5001", trailer.getStringExtra("stream_id"));
        tap(s.findViewById(R.id.screen_grid), 0);
        Intent play = nextStarted(s);
        assertEquals("episodes", play.getStringExtra("player_type"));
        ActivityController<ExoPlayerActivity> c =
                Robolectric.buildActivity(ExoPlayerActivity.class, play).setup();
        ExoPlayerActivity player = c.get();
        assertEquals(server.base + "series/demo/demo123/7001.mp4", uri(player.exoPlayer));
        player.exoPlayer.seekTo(5000);
        // Picking the second episode in the player's own list loads 7002, and first stores the
        // position of 7001, 5000, under epi_seek.
        tap(player.findViewById(R.id.screen_grid), 1);
        assertEquals(server.base + "series/demo/demo123/7002.mp4", uri(player.exoPlayer));
        assertEquals(5000, new DeviceAdapter(app).getSeekPosition("epi_seek", "7001", "Pilot"));
        // The played series now also appears under the grid's recents category.
        grid.findViewById(R.id.category_recent).performClick();
        waitFor(() -> grid.items.size() == 1);
    }

    /** A later page of the series grid reports each of its rows to the grid. */
    @Test
    public void seriesNextPageInsertsEveryRow() {
        // Four favourite series with ids 501 to 504 and a page limit of 2: the first page shows
        // two, and scrolling loads the other two.
        for (int i = 1; i <= 4; i++) {
            new DeviceAdapter(app).insertItem("fav_series", new ChannelItem2("Series " + i, "50" + i, "", "7"), 0);
        }
        config.editor.putInt("movie_limit", 2).apply();
        SeriesActivity grid = start(SeriesActivity.class, new Intent());
        grid.findViewById(R.id.category_favorite).performClick();
        waitFor(() -> grid.items.size() == 2 && grid.seriesAdapter != null);
        int[] inserted = {0};
        // Counts the rows reported as inserted after the first page. The second page must report
        // 2, one for each of its rows.
        grid.seriesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        // The same 20 px trick as in the movie test, so that scrolling reaches past the loaded
        // rows and requests the next page.
        grid.seriesList.getLayoutParams().height = 20;
        grid.seriesList.requestLayout();
        waitFor(() -> grid.seriesList.findViewHolderForAdapterPosition(0) != null);
        grid.seriesList.scrollBy(0, 200);
        waitFor(() -> grid.items.size() == 4);
        assertEquals(2, inserted[0]);
    }

    /** A recycled card shows what its new item has: the rating and the title hidden for the item before come back. */
    @Test
    public void recycledCardsShowRatingAndTitleAgain() {
        // Each case binds a holder first to an item lacking a value (rating 0, or an empty name)
        // and then to one that has it. The view hidden for the first item must be VISIBLE again.
        MovieCardViewHolder movie = (MovieCardViewHolder) boundToSecondItem(new MovieCardAdapter(app, new ArrayList<>(List.of(
                new MovieItem("1", "Unrated", "", "0"), new MovieItem("2", "Rated", "", "7.5"))), (PositionListener) p -> { }));
        assertEquals(View.VISIBLE, movie.ratingContainer.getVisibility());
        PosterHolder card = (PosterHolder) boundToSecondItem(new MovieCardAdapter(app, new ArrayList<>(List.of(
                new ChannelItem2("Unrated", "1", "", "0"), new ChannelItem2("Rated", "2", "", "8"))), (OnItemSelectListener) p -> { }));
        assertEquals(View.VISIBLE, card.ratingContainer.getVisibility());
        PosterViewHolder2 channel = (PosterViewHolder2) boundToSecondItem(new PosterAdapter3(app, new ArrayList<>(List.of(
                new ChannelItem("1", "", ""), new ChannelItem("2", "World News", ""))), (SelectionCallback) p -> { }));
        assertEquals(View.VISIBLE, channel.titleText.getVisibility());
    }

    /** One holder of the adapter, bound to its first item and then, as when recycled, to its second. */
    private RecyclerView.ViewHolder boundToSecondItem(RecyclerView.Adapter adapter) {
        // A parent with a layout manager lets the holder be created against a real RecyclerView.
        // No layout pass runs, and binding is called directly.
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding the same holder a second time is what a recycler does when it reuses a row for
        // another position.
        adapter.onBindViewHolder(holder, 1);
        return holder;
    }

    /** The third entry lists the downloads; a category the server flags adult asks for the PIN first. */
    @Test
    public void seriesDownloadsEntryAndAdultCategoryPin() {
        // One series episode and one movie download. The series downloads entry must list only
        // 7001.
        new DeviceAdapter(app).addDownload(new DownloadCallback("7001", "Pilot", "/downloads/series/7001.mp4", ""));
        new DeviceAdapter(app).addDownload(new DownloadCallback("1001", "The Long Road", "/downloads/1001.mp4", ""));
        SeriesActivity grid = start(SeriesActivity.class, new Intent());
        waitFor(() -> grid.items.size() == 1 && grid.categories.size() == 5);
        assertEquals(app.getString(R.string.action_download), grid.categories.get(2).name);
        // Index 2 is the downloads entry, as the name check above shows.
        tap(grid.categoryList, 2);
        waitFor(() -> grid.items.size() == 1 && "7001".equals(((ChannelItem2) grid.items.get(0)).id));
        // Index 4 is a category the server flags adult. The wrong PIN gets the err_wrong_pin
        // toast. After another category is tapped, the adult one is tapped again, and the PIN
        // given below is accepted, leading to the get_series request for category 21.
        tap(grid.categoryList, 4);
        pin("1234");
        assertEquals(app.getString(R.string.err_wrong_pin), ShadowToast.getTextOfLatestToast());
        tap(grid.categoryList, 3);
        tap(grid.categoryList, 4);
        pin("0000");
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("get_series") && r.contains("category_id=21")));
    }

    /** Answers the PIN dialog that the last tap opens. */
    private static void pin(String text) {
        // Idles first so the dialog posted by the tap is showing. Its view is the PIN EditText,
        // and the positive button submits it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) shadowOf(latestDialog()).getView()).setText(text);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** The trailer's player view loads the id once the IFrame player is ready; the custom button pauses and plays. */
    @Test
    public void trailerLoadsVideoAndTogglesPlayPause() {
        YouTubePlayerActivity yt = start(YouTubePlayerActivity.class, new Intent().putExtra("stream_id", "abcDEF12345"));
        // A device reports its network to the view's observer, which then sets the IFrame player up.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Calling every registered network callback with the active network acts as the device
        // reporting connectivity, which makes the view set its IFrame player up.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(cm.getActiveNetwork());
        }
        // A condition that is already true makes waitFor run the main looper once and return, so
        // posted work runs.
        waitFor(() -> true);
        WebView web = find(yt.playerView, WebView.class);
        // The bridge is the JavaScript interface that the player page calls. Calling its send
        // methods from Java takes the place of the page's events: API ready, player ready, then
        // state changes.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // The player view drives the page by loading URLs, so the last loaded URL shows each
        // command: the video id, then pauseVideo, then playVideo.
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("abcDEF12345"));
        bridge.sendStateChange("PLAYING");
        waitFor(() -> true);
        // The button acts on the last reported state: after PLAYING it pauses, and after PAUSED it
        // plays.
        yt.findViewById(R.id.play_pause_button).performClick();
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("pauseVideo"));
        bridge.sendStateChange("PAUSED");
        waitFor(() -> true);
        yt.findViewById(R.id.play_pause_button).performClick();
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("playVideo"));
    }

    private SearchActivity search(String page, String query) {
        return search(new Intent().putExtra("page", page), query);
    }

    /**
     * The page extra selects what is searched (Live, Movie, Series, LivePlaylist). The query is
     * set and the search button clicked.
     */
    private SearchActivity search(Intent open, String query) {
        SearchActivity s = start(SearchActivity.class, open);
        s.searchInput.setText(query);
        s.findViewById(R.id.ll_search).performClick();
        return s;
    }

    /**
     * Returns the number of result rows, or -1 while the list is hidden or has no adapter, so a
     * wait on a count also requires the list to be shown.
     */
    private static int results(SearchActivity s) {
        return s.resultsList.getVisibility() == View.VISIBLE && s.resultsList.getAdapter() != null
                ? s.resultsList.getAdapter().getItemCount() : -1;
    }

    /** Live, movie and series searches list their results and open the player or details; no result shows the empty state. */
    @Test
    public void searchLiveMoviesSeriesAndNoResult() {
        SearchActivity live = search("Live", "sport");
        waitFor(() -> results(live) == 2);
        tap(live.resultsList, 1);
        assertEquals(ExoPlayerLiveActivity.class.getName(), started(live));
        // Tapping the second live result leaves its index, 1, in ApiConstants.livePosition for the
        // live player.
        assertEquals(1, ApiConstants.livePosition);
        SearchActivity movie = search("Movie", "long");
        waitFor(() -> results(movie) == 1);
        tap(movie.resultsList, 0);
        assertEquals(DetailsMovieActivity.class.getName(), started(movie));
        SearchActivity series = search("Series", "office");
        waitFor(() -> results(series) == 1);
        tap(series.resultsList, 0);
        assertEquals(DetailsSeriesActivity.class.getName(), started(series));
        // "zzz" matches nothing: the placeholder container gets one child and the result list is
        // hidden.
        SearchActivity none = search("Movie", "zzz");
        waitFor(() -> none.placeholderContainer.getVisibility() == View.VISIBLE && none.placeholderContainer.getChildCount() == 1);
        assertEquals(View.GONE, none.resultsList.getVisibility());
    }

    /** Playlist mode: the playlist home's movie search finds the stored playlist's movies; one plays at once; the live search lists no movie or episode. */
    @Test
    public void searchPlaylistMoviePlaysDirectly() {
        // In playlist mode the searches read the stored json_playlist rather than the server. Of
        // its three entries, the movie search must find one and the live search one.
        config.setLoginType("playlist");
        app.getSharedPreferences("APPLICATION_ID_js_streambox5", 0).edit().putString("json_playlist",
                "[{\"name\":\"Long Road\",\"url\":\"http://h/movie/a/b/1.mp4\",\"logo\":\"\",\"group\":\"Films\"},"
                        + "{\"name\":\"Long News\",\"url\":\"http://h/live/a/b/2.ts\",\"logo\":\"\",\"group\":\"News\"},"
                        + "{\"name\":\"Long Days S1 E1\",\"url\":\"http://h/series/a/b/3.mp4\",\"logo\":\"\",\"group\":\"Shows\"}]").apply();
        PlaylistActivity home = start(PlaylistActivity.class, new Intent());
        home.findViewById(R.id.ll_search_movie).performClick();
        SearchActivity s = search(nextStarted(home), "long");
        waitFor(() -> results(s) == 1);
        tap(s.resultsList, 0);
        Intent play = nextStarted(s);
        // A playlist movie opens the player at once, with player_type single and its URL, and no
        // details screen.
        assertEquals("single", play.getStringExtra("player_type"));
        assertEquals("http://h/movie/a/b/1.mp4", play.getStringExtra("video_url"));
        SearchActivity live = search("LivePlaylist", "long");
        waitFor(() -> results(live) == 1);
    }

    /** A download from the details is fetched from the server and written (once, when downloaded again), listed by the downloads screen and played offline. */
    @Test
    public void downloadWritesFileListsAndPlaysOffline() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        DetailsMovieActivity d = details("1002", "Quiet Rooms");
        d.findViewById(R.id.ll_download).performClick();
        // The click starts DownloadService with the .mkv URL of 1002. Robolectric only records
        // started services, so the service is then built and run by hand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(movieUrl("1002", "mkv"), service.getStringExtra("url"));
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        waitFor(() -> !new DeviceAdapter(app).getDownloads().isEmpty());
        File file = new File(new DeviceAdapter(app).getDownloads().get(0).url);
        // The written file must be 188 * 64 = 12032 bytes long.
        assertEquals(188 * 64, file.length());
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/movie/demo/demo123/1002.mkv")));
        // One second of looper time lets the progress posted to the details screen arrive. Its bar
        // must be shown at 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, d.downloadProgress.getVisibility());
        assertEquals(100, d.downloadProgress.getProgress());
        // Running the same download again must leave one row in the download list, still at
        // progress 100.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        waitFor(DownloadService.downloadQueue::isEmpty);
        assertEquals(1, new DeviceAdapter(app).getDownloads().size());
        assertEquals(100, new DeviceAdapter(app).getDownloads().get(0).progress);
        MovieActivity movies = start(MovieActivity.class, new Intent());
        waitFor(() -> movies.categories.size() == 5);
        // Movie category index 2 is the downloads entry, which lists the downloaded 1002.
        tap(movies.findViewById(R.id.screen_categories), 2);
        waitFor(() -> movies.movies.size() == 1 && "1002".equals(((MovieItem) movies.movies.get(0)).id));
        DownloadActivity list = start(DownloadActivity.class, new Intent());
        waitFor(() -> list.downloadList.size() == 1);
        tap(list.recyclerView, 0);
        Intent play = nextStarted(list);
        assertEquals("download", play.getStringExtra("player_type"));
        assertEquals(file.getPath(), uri(start(ExoPlayerActivity.class, play).exoPlayer).replace("file://", ""));
    }

    /** A picked local file plays (player_type local). */
    @Test
    public void localVideoPickedPlays() {
        LocalStorageActivity local = start(LocalStorageActivity.class, new Intent());
        local.findViewById(R.id.screen_pick).performClick();
        // Picking starts a GET_CONTENT chooser for a result. The following getNextStartedActivity
        // call takes that intent off the started list, so nextStarted below returns the player's
        // intent.
        Intent picker = shadowOf(local).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(local).getNextStartedActivity();
        File video = new File(app.getFilesDir(), "clip.mp4");
        // Delivers RESULT_OK with a file URI, as a picker would. The file is never created; only
        // the URI handed to the player is checked.
        shadowOf(local).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent play = nextStarted(local);
        assertEquals("local", play.getStringExtra("player_type"));
        assertEquals(video.getPath(), uri(start(ExoPlayerActivity.class, play).exoPlayer));
    }

    /** The movie poster opens the TMDB images of the movie; one opens full screen. */
    @Test
    public void galleryListsTmdbImagesAndOpensOne() {
        DetailsMovieActivity d = details("1001", "The Long Road");
        d.findViewById(R.id.iv_content_poster).performClick();
        Intent open = nextStarted(d);
        // The movie's TMDB id, 550, is passed on to the gallery screen.
        assertEquals("550", open.getStringExtra("tmdb_id"));
        GalleryActivity g = start(GalleryActivity.class, open);
        waitFor(() -> g.galleryList.size() == 3);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/tmdb/") && r.contains("550/images")));
        // Tapping the second image must show it in a dialog.
        tap(g.findViewById(R.id.screen_grid), 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
