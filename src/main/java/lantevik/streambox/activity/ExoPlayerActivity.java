package lantevik.streambox.activity;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.nemosofts.utils.DeviceUtils;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.adapter.MultiViewAdapter;
import app.bridge.MultiPurposeListener;
import app.clicks.ExoRef;
import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.item.RecentItem;
import app.prefs.AppPreferences;

import lantevik.streambox.R;

/**
 * Video player for movies, episodes, single URLs (catch-up too), downloads and local files. The
 * extra "player_type" picks the source: "episodes" plays ApiConstants.episodeList from
 * ApiConstants.episodePosition (listed below the player, ClickDispatcher 14 switches), every other
 * type plays the "video_url" extra. The position is saved on leaving (epi_seek for episodes,
 * movie_seek for a movie given by "stream_id") and resumed. Chromecast sessions come in through
 * MultiPurposeListener; a playback error retries (PlayerRetryListener, ActivityActionRunnable 10).
 * When an entry ends, the next one of the list plays if "is_autoplay_watch" is on.
 */
public class ExoPlayerActivity extends PlayerScreenActivity {

    public CastSession castSession;
    public String playerType;
    public String videoName;
    public String videoUrl;
    public final ArrayList videos = new ArrayList();
    public MultiPurposeListener castListener;
    public DeviceAdapter dbHelper;
    public String streamId;
    /** The entry playing now. */
    public RecentItem current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpPlayer(10);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED && ApiConstants.videoPosition + 1 < videos.size()
                        && new AppPreferences(ExoPlayerActivity.this, 0).isEpgAutoplay()) {
                    ApiConstants.videoPosition++;
                    playVideo();
                }
            }
        });
        playerType = getIntent().getStringExtra("player_type");
        streamId = getIntent().getStringExtra("stream_id");
        dbHelper = new DeviceAdapter(this);
        castListener = new MultiPurposeListener(this, 15);
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(castListener, CastSession.class);
        if ("episodes".equals(playerType)) {
            videos.addAll(ApiConstants.episodeList);
            ApiConstants.videoPosition = ApiConstants.episodePosition;
        } else {
            videos.add(new RecentItem("", getIntent().getStringExtra("video_name"),
                    getIntent().getStringExtra("video_url"), "", "", "", ""));
            ApiConstants.videoPosition = 0;
        }
        setUpList(new MultiViewAdapter(this, videos, new ExoRef(this), DeviceUtils.isTvBox(this), 4));
        playVideo();
    }

    /** Plays the entry at ApiConstants.videoPosition. */
    public void playVideo() {
        if (videos.isEmpty()) {
            return;
        }
        saveSeek();
        RecentItem video = (RecentItem) videos.get(Math.max(0, Math.min(ApiConstants.videoPosition, videos.size() - 1)));
        current = video;
        videoName = video.title;
        videoUrl = video.url;
        nameView.setText(videoName);
        urlView.setText(videoUrl);
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl));
        exoPlayer.prepare();
        String table = seekTable();
        if (table != null && dbHelper.hasSeekPosition(table, seekId(video), videoName)) {
            exoPlayer.seekTo(dbHelper.getSeekPosition(table, seekId(video), videoName));
        }
        exoPlayer.play();
        listAdapter.selectedPosition = ApiConstants.videoPosition;
        listAdapter.notifyDataSetChanged();
    }

    String seekTable() {
        return "episodes".equals(playerType) ? "epi_seek" : streamId != null ? "movie_seek" : null;
    }

    String seekId(RecentItem video) {
        return "episodes".equals(playerType) ? video.id : streamId;
    }

    /** Saves where the entry playing now stands (before another one starts, and on leaving). */
    void saveSeek() {
        String table = seekTable();
        if (table != null && current != null) {
            dbHelper.addSeekPosition(table, seekId(current), current.title, exoPlayer.getCurrentPosition(), exoPlayer.getDuration());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveSeek();
        exoPlayer.pause();
    }

    public void retryPlayback() {
        playVideo();
    }

    /** Hands the current video over to the cast device; the local player stays paused. */
    public void startCasting() {
        if (castSession != null) {
            urlView.setText(getString(R.string.scr_casting, videoUrl));
        }
    }

    @Override
    public void onDestroy() {
        CastContext.getSharedInstance(this).getSessionManager().removeSessionManagerListener(castListener, CastSession.class);
        super.onDestroy();
    }
}
