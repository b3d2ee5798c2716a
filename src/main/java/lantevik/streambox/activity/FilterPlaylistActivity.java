package lantevik.streambox.activity;

import android.os.Bundle;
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
import app.bridge.MultiPurposeListener;
import app.stream2.WindowInsetsHandler;
import callbacks.RecyclerPagingListener;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Live channels of the stored M3U playlist: its groups as categories (MultiPurposeListener 17; a
 * locked first group asks for the PIN), and the channels of the selected group in a paged grid
 * (TaskDispatcher 20, next page through ActivityActionRunnable 15). The extra "cat_id" "01"/"02"
 * (playlist home) shows the favourites/recents instead.
 */
public class FilterPlaylistActivity extends ActivityHost {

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
    public String selectedCategory = "";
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
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), new WindowInsetsHandler(24));
        findViewById(R.id.screen_back).setOnClickListener(v -> finish());
        ((android.widget.TextView) findViewById(R.id.screen_title)).setText(R.string.scr_live_tv);
        // The group name filter (MultiPurposeListener 17 wires it).
        findViewById(R.id.edt_filter_search).setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressBar = findViewById(R.id.screen_progress);
        emptyView = findViewById(R.id.screen_empty);
        recyclerView = findViewById(R.id.screen_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerPagingListener(this, layoutManager, 1));
        categoryRecycler = findViewById(R.id.screen_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        String pseudo = getIntent().getStringExtra("cat_id");
        if (pseudo != null) {
            // Favourites ("01") or recents ("02") of the playlist home: one list, no categories.
            categoryRecycler.setVisibility(View.GONE);
            selectedCategory = pseudo;
            loadData();
            return;
        }
        MultiPurposeListener listener = new MultiPurposeListener(this, 17);
        listener.onStart();
        new PlaylistLoader(this, false, null, 0, 0, listener::onResult).execute();
    }

    /** Loads the next page of the channels of selectedCategory into TaskDispatcher 20. */
    public void loadData() {
        if (Boolean.TRUE.equals(isOver)) {
            return;
        }
        isScroll = page > 1;
        isLoading = true;
        TaskDispatcher listener = new TaskDispatcher(this, 20);
        listener.onStart();
        int asked = selection;
        new PlaylistLoader(this, false, selectedCategory, page, 20, (status, list) -> {
            if (asked == selection) {
                listener.onListLoaded(status, list);
            }
        }).execute();
    }

    /** Starts the selected group over from its first page (category click). */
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
