package lantevik.streambox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.nemosofts.material.ProgressDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.PosterAdapter3;
import app.stream2.WindowInsetsHandler;
import callbacks.RecyclerPagingListener;

import lantevik.streambox.R;

/**
 * What the two channel browsers (FilterActivity, FilterPlaylistActivity) share: a category list
 * beside a paged channel grid with the name filter, and the paging state their load callbacks
 * (MultiPurposeListener 16/17, TaskDispatcher 19/20) read and write.
 */
public abstract class ChannelGridActivity extends ListScreenActivity {

    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyView;
    public RecyclerView recyclerView;
    public RecyclerView categoryRecycler;
    public CategoryAdapter categoryAdapter;
    public PosterAdapter3 adapter;
    public final ArrayList categoryList = new ArrayList();
    public final ArrayList itemList = new ArrayList();
    public int selectedPosition = 0;
    public Boolean isOver = false;
    public Boolean isScroll = false;
    public Boolean isLoading = false;
    public boolean isLoadingMore = false;
    public int page = 1;

    /** Sets up the views; insetsKind names the screen to WindowInsetsHandler, pagingKind to RecyclerPagingListener. */
    void setUpGrid(int insetsKind, int titleRes, int pagingKind) {
        setUpScreen(new WindowInsetsHandler(insetsKind), titleRes);
        // The name filter of these screens is edt_filter_search (MultiPurposeListener 16/17 wires it).
        findViewById(R.id.edt_filter_search).setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressBar = findViewById(R.id.screen_progress);
        emptyView = findViewById(R.id.screen_empty);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView = grid(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerPagingListener(this, layoutManager, pagingKind));
        categoryRecycler = findViewById(R.id.screen_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /** Loads the next page of the selected category. */
    public abstract void loadData();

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
