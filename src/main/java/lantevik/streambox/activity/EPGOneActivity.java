/*
 * Builds a TV guide screen from live categories and, per channel, the short programme list.
 * onCreate fills the category list through XtreamLoader.liveCategories; a tap goes to
 * ActionDispatcher 13, and the fallback shows the empty view. loadEpg fetches the channels of
 * categories[selectedPosition], guideRows turns them into guide rows on the loader's thread, and
 * TaskDispatcher 16 receives the list; showEpg then displays it. spHelper is shared state that
 * guideRows and showEpg both read, so onCreate must set it before any load.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.GuideAdapter;
import app.helper.ConfigHelper;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.item.GuideRow;
import app.player.ActionDispatcher;
import app.stream2.WindowInsetsHandler;
import app.util.AppConstants;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Full TV guide: live categories (a tap is ActionDispatcher 13) and, for the selected one, a logo
 * row and a programme row per channel (GuideAdapter), loaded into TaskDispatcher 16.
 */
public class EPGOneActivity extends ListScreenActivity {

    public static int DEFAULT_FLAG = 0;

    public ProgressBar progressBar;
    public RecyclerView guideRecycler;
    public View emptyView;
    public CategoryAdapter adapter;
    public int selectedPosition = 0;
    public ConfigHelper spHelper;
    public final ArrayList<CategoryItem> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new WindowInsetsHandler(18), R.string.scr_tv_guide);
        // Holds the API URL, user name, password and 12-hour flag that guideRows and showEpg read.
        spHelper = new ConfigHelper(this, 16);
        progressBar = findViewById(R.id.screen_progress);
        emptyView = findViewById(R.id.screen_empty);
        guideRecycler = grid(new LinearLayoutManager(this));
        // The lambda passes null to showEpg, so when it runs the empty view replaces the guide.
        adapter = XtreamLoader.liveCategories(this, categories, new ActionDispatcher(this, 13), () -> showEpg(this, null));
    }

    /** Loads the guide of the category at selectedPosition. */
    public void loadEpg() {
        TaskDispatcher listener = new TaskDispatcher(this, 16);
        listener.onStart();
        // categories must be filled and selectedPosition in range, or get throws
        // IndexOutOfBoundsException before any request.
        new XtreamLoader(this, "get_live_streams", "category_id", categories.get(selectedPosition).id,
                this::guideRows, (status, list) -> listener.onEpgLoaded(list)).execute();
    }

    /** A "logo" and a "listings" row for each channel of the answer (off the main thread). */
    void guideRows(String body, ArrayList out) throws Exception {
        JSONArray channels = new JSONArray(body);
        for (int i = 0; i < channels.length(); i++) {
            ChannelItem channel = LiveTvActivity.channel(channels.getJSONObject(i));
            ArrayList programmes = new ArrayList();
            // Each channel costs one extra blocking get_short_epg request, so a category of 30
            // channels makes 31 requests. An exception from any of them leaves guideRows.
            XtreamLoader.shortEpg().parse(AppConstants.sendRequest(spHelper.getApiUrl("player_api.php"),
                    AppConstants.buildApiRequest("get_short_epg", "stream_id", channel.id,
                            spHelper.getUserName(), spHelper.getUserPassword())), programmes);
            ArrayList logos = new ArrayList();
            logos.add(channel);
            // Rows come in pairs, so 3 channels give 6 rows: logo, listings, logo, listings, logo,
            // listings.
            out.add(new GuideRow("logo", logos, null));
            out.add(new GuideRow("listings", null, programmes));
        }
    }

    /** Shows the guide rows, or the empty view for null. */
    public static void showEpg(EPGOneActivity activity, ArrayList rows) {
        // null shows the empty view, while a non-null empty list shows the recycler with no rows.
        activity.emptyView.setVisibility(rows == null ? View.VISIBLE : View.GONE);
        activity.guideRecycler.setVisibility(rows == null ? View.GONE : View.VISIBLE);
        if (rows != null) {
            // A new adapter is built on every call, and the 12-hour setting is read at that
            // moment.
            activity.guideRecycler.setAdapter(new GuideAdapter(activity, activity.spHelper.getIs12Format(), rows));
        }
    }
}
