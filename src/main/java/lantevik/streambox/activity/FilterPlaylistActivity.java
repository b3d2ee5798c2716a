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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.adapter.CategoryAdapter;
import app.adapter.PosterAdapter3;
import app.bridge.MultiPurposeListener;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.stream2.WindowInsetsHandler;
import app.util.BackgroundTask;
import callbacks.RecyclerPagingListener;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Live channels of the stored M3U playlist: its groups as categories (MultiPurposeListener 17; a
 * locked first group asks for the PIN), and the channels of the selected group in a paged grid
 * (TaskDispatcher 20, next page through ActivityActionRunnable 15).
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
        progressDialog = new ProgressDialog(this);
        progressBar = findViewById(R.id.screen_progress);
        emptyView = findViewById(R.id.screen_empty);
        recyclerView = findViewById(R.id.screen_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerPagingListener(this, layoutManager, 1));
        categoryRecycler = findViewById(R.id.screen_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        MultiPurposeListener listener = new MultiPurposeListener(this, 17);
        listener.onStart();
        new PlaylistTask(this, null, 0, listener::onResult).execute();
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
        new PlaylistTask(this, selectedCategory, page, listener::onListLoaded).execute();
    }

    /** Starts the selected group over from its first page (category click). */
    public void reload() {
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

    /**
     * Reads the stored playlist ("json_playlist": an array of entries with name, url, logo and
     * group): with no group, the group names as categories; else a page of that group's channels,
     * each a ChannelItem whose id is its stream URL.
     */
    static final class PlaylistTask extends BackgroundTask {
        final FilterPlaylistActivity activity;
        final String group;
        final int page;
        final XtreamLoader.Result result;
        final ArrayList list = new ArrayList();

        PlaylistTask(FilterPlaylistActivity activity, String group, int page, XtreamLoader.Result result) {
            this.activity = activity;
            this.group = group;
            this.page = page;
            this.result = result;
        }

        @Override
        public String doInBackground() {
            try {
                JSONArray entries = new JSONArray(activity.getSharedPreferences("APPLICATION_ID_js_streambox5", 0)
                        .getString("json_playlist", "[]"));
                LinkedHashSet<String> groups = new LinkedHashSet<>();
                ArrayList channels = new ArrayList();
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject o = entries.getJSONObject(i);
                    String name = o.optString("group", "");
                    groups.add(name);
                    if (name.equals(group)) {
                        channels.add(new ChannelItem(o.optString("url"), o.optString("name"), o.optString("logo")));
                    }
                }
                if (group == null) {
                    for (String name : groups) {
                        list.add(new CategoryItem(name, name));
                    }
                } else {
                    int from = Math.min(channels.size(), (page - 1) * 20);
                    list.addAll(channels.subList(from, Math.min(channels.size(), from + 20)));
                }
                return "1";
            } catch (Exception e) {
                return "0";
            }
        }

        @Override
        public void onPostExecute(Object status) {
            result.onResult((String) status, list);
        }
    }
}
