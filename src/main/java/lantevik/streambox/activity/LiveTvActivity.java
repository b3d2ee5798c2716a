package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.ActivityHost;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.PosterAdapter3;
import app.bridge.MultiPurposeListener;
import app.constants.ApiConstants;
import app.dialog.DialogHolder;
import app.helper.ConfigHelper;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.stream2.WindowInsetsHandler;
import app.util.AppConstants;
import callbacks.RecyclerPagingListener;

import lantevik.streambox.R;

/**
 * Live channels of the account by category (the extras "cat_id"/"cat_name" preselect one): a category list and a paged channel grid
 * (MultiPurposeListener 20 takes each page; the scroll listener asks for the next one through
 * ActivityActionRunnable 16). A channel opens ExoPlayerLiveActivity on ApiConstants.liveList, or,
 * with the extra "pick", is returned as "stream_id".
 */
public class LiveTvActivity extends ActivityHost {

    public static int DEFAULT_FLAG = 0;

    public ProgressBar loadingBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    public PosterAdapter3 adapter;
    public CategoryAdapter categoryAdapter;
    public final ArrayList items = new ArrayList();
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public Boolean isOver = false;
    public Boolean isLoading = false;
    public boolean isLoadingMore = false;
    public int page = 1;
    public String categoryId = "0";
    public int limit;
    /** Counts category switches, so a page that arrives for an earlier selection is dropped. */
    public int selection;

    @Override
    public int w() {
        return R.layout.screen_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XtreamLoader.setUpScreen(this, new WindowInsetsHandler(27), R.string.scr_live_tv);
        if (getIntent().hasExtra("cat_name")) {
            ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("cat_name"));
        }
        limit = new ConfigHelper(this, 16).preferences.getInt("live_limit", 20);
        loadingBar = findViewById(R.id.screen_progress);
        emptyContainer = findViewById(R.id.screen_empty);
        recyclerView = findViewById(R.id.screen_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerPagingListener(this, layoutManager, 2));
        RecyclerView categoryRecycler = findViewById(R.id.screen_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new CategoryAdapter(this, categories, this::selectCategory);
        categoryRecycler.setAdapter(categoryAdapter);
        new XtreamLoader(this, "get_live_categories", null, null,
                XtreamLoader.categories(this, "filter_live"),
                (status, list) -> {
                    categories.addAll(list);
                    categoryAdapter.notifyDataSetChanged();
                    // The category given by the extra "cat_id" (CategoriesActivity), else the first.
                    int selected = 0;
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).id.equals(getIntent().getStringExtra("cat_id"))) {
                            selected = i;
                        }
                    }
                    if (categories.isEmpty()) {
                        setEmpty();
                    } else {
                        selectCategory(selected);
                    }
                }).execute();
    }

    static ChannelItem channel(org.json.JSONObject o) throws Exception {
        ChannelItem item = new ChannelItem(o.getString("stream_id"), o.getString("name"), o.optString("stream_icon"));
        item.epgId = o.optString("epg_channel_id");
        item.categoryId = o.optString("category_id");
        item.archive = o.optString("tv_archive");
        return item;
    }

    /** Shows the category at position from its first page; an adult one asks for the PIN first. */
    public void selectCategory(int position) {
        selection++;
        categoryAdapter.setSelectedPosition(position);
        categoryId = categories.get(position).id;
        items.clear();
        page = 1;
        isOver = false;
        showItems();
        if (AppConstants.isAdult(categories.get(position).name)) {
            DialogHolder.showRestrictedDialog(this, position, this::loadLiveTv);
        } else {
            loadLiveTv();
        }
    }

    /** Loads the next page of the selected category. */
    public void loadLiveTv() {
        if (Boolean.TRUE.equals(isOver)) {
            return;
        }
        isLoading = true;
        MultiPurposeListener listener = new MultiPurposeListener(this, 20);
        listener.onStart();
        int asked = selection;
        new XtreamLoader(this, "get_live_streams", "category_id", categoryId, XtreamLoader.rows(null, LiveTvActivity::channel),
                (status, list) -> {
                    if (asked == selection) {
                        listener.onResult(status, list);
                    }
                }).page(page, limit).execute();
    }

    public void showItems() {
        if (adapter == null) {
            adapter = new PosterAdapter3(this, items, position -> {
                if (getIntent().getBooleanExtra("pick", false)) {
                    // Channel picker of MultipleScreenActivity.
                    setResult(RESULT_OK, new Intent().putExtra("stream_id", ((ChannelItem) items.get(position)).id));
                    finish();
                    return;
                }
                ApiConstants.liveList.clear();
                ApiConstants.liveList.addAll(items);
                ApiConstants.livePosition = position;
                startActivity(new Intent(this, ExoPlayerLiveActivity.class));
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        setEmpty();
    }

    public void setEmpty() {
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        emptyContainer.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
