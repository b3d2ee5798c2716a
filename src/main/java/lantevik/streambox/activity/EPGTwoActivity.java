/*
 * Drives a channel-by-channel guide in three steps: categories, their channels, then the programme
 * on now for one channel. onCreate wires the category list to ActionDispatcher 14 and the channel
 * grid to loadNow. loadEpg(position) sends the category's channels through MultiPurposeListener
 * 14, and showEpgData puts them into the shared channels list in place. loadNow reads that same
 * list by position, both to start ExoPlayerLiveActivity through ApiConstants and to fetch the
 * short EPG for TaskDispatcher 17. Because of this, loadNow needs showEpgData to have filled
 * channels first.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.CookieManager;
import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.PosterAdapter3;
import app.bridge.MultiPurposeListener;
import app.constants.ApiConstants;
import app.helper.ConfigHelper;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.player.ActionDispatcher;
import app.stream2.WindowInsetsHandler;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Guide by channel: live categories (a tap is ActionDispatcher 14), the channels of the selected
 * one (MultiPurposeListener 14) and, under the screen title, the programme on now of the tapped
 * channel (TaskDispatcher 17), which also plays at once when "is_autoplay_epg" is on.
 */
public class EPGTwoActivity extends ListScreenActivity {

    public static CookieManager COOKIE_MANAGER = new CookieManager();

    public ConfigHelper spHelper;
    public View loadingView;
    public TextView titleView;
    public TextView timeView;
    public RecyclerView channelRecycler;
    public View emptyView;
    public CategoryAdapter adapter;
    public int selectedPosition = 0;
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public final ArrayList channels = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new WindowInsetsHandler(19), R.string.scr_epg);
        spHelper = new ConfigHelper(this, 16);
        loadingView = findViewById(R.id.screen_progress);
        titleView = findViewById(R.id.screen_programme);
        titleView.setVisibility(View.VISIBLE);
        timeView = findViewById(R.id.screen_text);
        emptyView = findViewById(R.id.screen_empty);
        // PosterAdapter3 holds the channels list itself, which is why showEpgData changes that
        // list and notifies rather than replacing the adapter.
        channelRecycler = grid(new GridLayoutManager(this, 5));
        channelRecycler.setAdapter(new PosterAdapter3(this, channels, this::loadNow));
        adapter = XtreamLoader.liveCategories(this, categories, new ActionDispatcher(this, 14), () -> showEpgData(this, null));
    }

    /** Loads the channels of the category at position. */
    public void loadEpg(int position) {
        MultiPurposeListener listener = new MultiPurposeListener(this, 14);
        listener.onStart();
        // position must index into categories; each JSON object of the answer becomes a
        // ChannelItem through LiveTvActivity.channel.
        new XtreamLoader(this, "get_live_streams", "category_id", categories.get(position).id,
                XtreamLoader.rows(null, LiveTvActivity::channel), (status, list) -> listener.onEpgLoaded(list)).execute();
    }

    /** Shows the loaded channels, or the empty view for null. */
    public static void showEpgData(EPGTwoActivity activity, ArrayList list) {
        // The list is cleared before adding, so a new category replaces the old one. With null, 12
        // shown channels drop to 0 and the empty view appears.
        activity.channels.clear();
        if (list != null) {
            activity.channels.addAll(list);
        }
        activity.channelRecycler.getAdapter().notifyDataSetChanged();
        activity.emptyView.setVisibility(list == null ? View.VISIBLE : View.GONE);
    }

    /** Shows what the channel at position has on now (TaskDispatcher 17). */
    void loadNow(int position) {
        // With autoplay on, the tapped channel plays at once. Tapping the fourth channel sets
        // livePosition to 3, and ExoPlayerLiveActivity's playStream starts there with the rest of
        // the list to switch through.
        if (spHelper.preferences.getBoolean("is_autoplay_epg", false)) {
            ApiConstants.liveList.clear();
            ApiConstants.liveList.addAll(channels);
            ApiConstants.livePosition = position;
            startActivity(new Intent(this, ExoPlayerLiveActivity.class));
        }
        // The programme request runs whether or not the player was started.
        TaskDispatcher listener = new TaskDispatcher(this, 17);
        listener.onStart();
        new XtreamLoader(this, "get_short_epg", "stream_id", ((ChannelItem) channels.get(position)).id,
                XtreamLoader.shortEpg(), (status, list) -> listener.onEpgLoaded(list)).execute();
    }
}
