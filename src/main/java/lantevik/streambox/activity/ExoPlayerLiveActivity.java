package lantevik.streambox.activity;

import android.os.Bundle;
import android.widget.TextView;

import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.nemosofts.utils.DeviceUtils;

import app.adapter.MultiViewAdapter;
import app.clicks.ExoLiveRef;
import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.ChannelItem;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Live player: plays ApiConstants.liveList at ApiConstants.livePosition as a live stream URL of
 * the stored account in the chosen format (live_format 2 = m3u8, else ts), lists the channels
 * below it (ClickDispatcher 10 switches), shows the now-playing
 * programme (TaskDispatcher 18), records the channel in recent_live and retries after a playback
 * error (PlayerRetryListener, ActivityActionRunnable 12).
 */
public class ExoPlayerLiveActivity extends PlayerScreenActivity {

    public ConfigHelper spHelper;
    public View epgLayout;
    public TextView epgTitle;
    public TextView epgTime;
    public String streamUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spHelper = new ConfigHelper(this, 16);
        epgLayout = findViewById(R.id.screen_epg);
        epgTitle = findViewById(R.id.screen_epg_title);
        epgTime = findViewById(R.id.screen_epg_time);
        setUpPlayer(12);
        // Live favourites are read by FilterActivity's first entry; this is where a channel is added.
        findViewById(R.id.screen_fav).setVisibility(View.VISIBLE);
        findViewById(R.id.screen_fav).setOnClickListener(v -> toggleFavourite());
        setUpList(new MultiViewAdapter(this, ApiConstants.liveList, new ExoLiveRef(this), DeviceUtils.isTvBox(this), 3));
        listAdapter.selectedPosition = ApiConstants.livePosition;
        playStream();
    }

    /** Plays the channel at ApiConstants.livePosition and loads its now-playing programme. */
    public void playStream() {
        if (ApiConstants.liveList.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(ApiConstants.livePosition, ApiConstants.liveList.size() - 1));
        ChannelItem channel = (ChannelItem) ApiConstants.liveList.get(position);
        if (channel.id.startsWith("http")) {
            streamUrl = channel.id;
        } else {
            streamUrl = spHelper.getLiveUrl(channel.id);
        }
        new DeviceAdapter(this).insertItem("recent_live", channel, 0);
        nameView.setText(channel.name);
        urlView.setText(streamUrl);
        exoPlayer.setMediaItem(MediaItem.fromUri(streamUrl));
        exoPlayer.prepare();
        exoPlayer.play();
        TaskDispatcher epg = new TaskDispatcher(this, 18);
        epg.onStart();
        if (!channel.id.startsWith("http")) {
            new XtreamLoader(this, "get_short_epg", "stream_id", channel.id,
                    XtreamLoader.shortEpg(), (status, list) -> epg.onEpgLoaded(list)).execute();
        }
    }

    /** Adds the playing channel to fav_live, or takes it out when it is there. */
    public void toggleFavourite() {
        if (ApiConstants.liveList.isEmpty()) {
            return;
        }
        ChannelItem channel = (ChannelItem) ApiConstants.liveList.get(
                Math.max(0, Math.min(ApiConstants.livePosition, ApiConstants.liveList.size() - 1)));
        DeviceAdapter db = new DeviceAdapter(this);
        boolean add = !db.checkExists("fav_live", channel.id);
        if (add) {
            db.insertItem("fav_live", channel, 0);
        } else {
            db.removeItem("fav_live", channel.id);
        }
        android.widget.Toast.makeText(this, add ? R.string.pref_add_series : R.string.pref_remove_series,
                android.widget.Toast.LENGTH_SHORT).show();
    }

    public void retryPlayback() {
        if (streamUrl != null && !isFinishing()) {
            exoPlayer.setMediaItem(MediaItem.fromUri(streamUrl));
            exoPlayer.prepare();
            exoPlayer.play();
        }
    }
}
