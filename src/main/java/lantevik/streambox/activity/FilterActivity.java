package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.database.DeviceAdapter;
import app.player.ActivityActionRunnable;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Live channel browser of an XUI/stream account: the categories (loaded by ActivityActionRunnable
 * 13 into MultiPurposeListener 16, which puts the favourite/recents/download entries in front and
 * selects the first server category), a paged channel grid (TaskDispatcher 19, next page through
 * ActivityActionRunnable 14) and the name filter.
 */
public class FilterActivity extends ChannelGridActivity {

    public static int DEFAULT_FLAG = 0;

    public String selectedCategoryId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpGrid(22, R.string.scr_live_categories, 0);
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, 13), 0);
    }

    /** Loads the next page of channels of selectedCategoryId into TaskDispatcher 19. */
    @Override
    public void loadData() {
        if (Boolean.TRUE.equals(isOver)) {
            return;
        }
        isScroll = page > 1;
        isLoading = true;
        TaskDispatcher listener = new TaskDispatcher(this, 19);
        listener.onStart();
        XtreamLoader loader = new XtreamLoader(this, "get_live_streams", "category_id", selectedCategoryId,
                XtreamLoader.rows(null, LiveTvActivity::channel), forSelection(listener::onListLoaded));
        if (selectedCategoryId.length() == 2 && selectedCategoryId.startsWith("0")) {
            // Favourites and recents come from the database, all on the first page; the third
            // entry holds no live channels.
            ArrayList list = new ArrayList();
            if (page == 1 && !selectedCategoryId.equals("03")) {
                list.addAll(new DeviceAdapter(this).getItems(selectedCategoryId.equals("01") ? "fav_live" : "recent_live", 0));
            }
            listener.onListLoaded("1", list);
            return;
        }
        loader.page(page, 20).execute();
    }
}
