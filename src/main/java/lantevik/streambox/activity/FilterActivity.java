package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.PosterAdapter3;
import app.database.DeviceAdapter;
import app.player.ActivityActionRunnable;
import app.stream2.WindowInsetsHandler;
import callbacks.RecyclerPagingListener;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Live channel browser of an XUI/stream account: the categories (loaded by ActivityActionRunnable
 * 13 into MultiPurposeListener 16, which puts the favourite/recents/download entries in front and
 * selects the first server category), a paged channel grid (TaskDispatcher 19, next page through
 * ActivityActionRunnable 14) and the name filter.
 */
public class FilterActivity extends ActivityHost {

    public static int DEFAULT_FLAG = 0;

    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyView;
    public RecyclerView recyclerView;
    public RecyclerView categoryRecycler;
    public CategoryAdapter categoryAdapter;
    public PosterAdapter3 adapter;
    public final ArrayList categoryList = new ArrayList();
    public final ArrayList itemList = new ArrayList();
    public String selectedCategoryId = "0";
    public int selectedPosition = 0;
    public Boolean isOver = false;
    public Boolean isScroll = false;
    public Boolean isLoading = false;
    public boolean isLoadingMore = false;
    public int page = 1;
    /** Counts category switches, so a page that arrives for an earlier selection is dropped. */
    public int selection;

    @Override
    public int w() {
        return R.layout.screen_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), new WindowInsetsHandler(22));
        findViewById(R.id.screen_back).setOnClickListener(v -> finish());
        ((android.widget.TextView) findViewById(R.id.screen_title)).setText(R.string.scr_live_categories);
        // The name filter of this screen is edt_filter_search (MultiPurposeListener 16 wires it).
        findViewById(R.id.edt_filter_search).setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressBar = findViewById(R.id.screen_progress);
        emptyView = findViewById(R.id.screen_empty);
        recyclerView = findViewById(R.id.screen_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerPagingListener(this, layoutManager, 0));
        categoryRecycler = findViewById(R.id.screen_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, 13), 0);
    }

    /** Loads the next page of channels of selectedCategoryId into TaskDispatcher 19. */
    public void loadData() {
        if (Boolean.TRUE.equals(isOver)) {
            return;
        }
        isScroll = page > 1;
        isLoading = true;
        TaskDispatcher listener = new TaskDispatcher(this, 19);
        listener.onStart();
        int asked = selection;
        XtreamLoader loader = new XtreamLoader(this, "get_live_streams", "category_id", selectedCategoryId,
                XtreamLoader.rows(null, LiveTvActivity::channel), (status, list) -> {
                    if (asked == selection) {
                        listener.onListLoaded(status, list);
                    }
                });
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

    /** Starts the selected category over from its first page (category click). */
    public void reload() {
        selection++;
        itemList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        isOver = false;
        loadData();
    }

    public void setEmpty() {
        recyclerView.setVisibility(itemList.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showEmptyState() {
        categoryRecycler.setVisibility(View.GONE);
        setEmpty();
    }
}
