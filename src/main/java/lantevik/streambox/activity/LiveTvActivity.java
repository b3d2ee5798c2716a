/*
 * Loads the live categories once, selects one, then fetches its channels page by page into the
 * shared items list. Each page request is wrapped by forSelection, so a page arriving after the
 * user switched category is dropped. showItems builds the adapter on the first page and only
 * notifies it afterwards. A tap either returns the channel id to the caller or publishes the
 * loaded channels to ApiConstants and starts the player.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.adapter.CategoryAdapter;
import app.adapter.PosterAdapter3;
import app.bridge.MultiPurposeListener;
import app.constants.ApiConstants;
import app.helper.ConfigHelper;
import app.item.ChannelItem;
import app.stream2.WindowInsetsHandler;

import lantevik.streambox.R;

/**
 * Live channels of the account by category (the extras "cat_id"/"cat_name" preselect one): a category list and a paged channel grid
 * (MultiPurposeListener 20 takes each page; the scroll listener asks for the next one through
 * ActivityActionRunnable 16). A channel opens ExoPlayerLiveActivity on ApiConstants.liveList, or,
 * with the extra "pick", is returned as "stream_id".
 */
public class LiveTvActivity extends PagedCategoryActivity {

    public static int DEFAULT_FLAG = 0;

    public PosterAdapter3 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new WindowInsetsHandler(27), R.string.scr_live_tv);
        if (getIntent().hasExtra("cat_name")) {
            ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("cat_name"));
        }
        // Page size of each get_live_streams request; 20 when the setting was never stored.
        limit = new ConfigHelper(this, 16).preferences.getInt("live_limit", 20);
        setUpGrid(2);
        categoryAdapter = new CategoryAdapter(this, categories, this::selectCategory);
        categoryRecycler.setAdapter(categoryAdapter);
        new XtreamLoader(this, "get_live_categories", null, null,
                XtreamLoader.categories(this, "filter_live"),
                (status, list) -> {
                    categories.addAll(list);
                    categoryAdapter.notifyDataSetChanged();
                    // The category given by the extra "cat_id" (CategoriesActivity), else the first.
                    int selected = 0;
                    // The loop does not stop at a match, so the last category with that id wins.
                    // Without the extra, no id equals null and the first category stays selected.
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).id.equals(getIntent().getStringExtra("cat_id"))) {
                            selected = i;
                        }
                    }
                    // With no categories nothing is selected, so no channel page is requested.
                    if (categories.isEmpty()) {
                        setEmpty();
                    } else {
                        selectCategory(selected);
                    }
                }).execute();
    }

    /**
     * Builds one channel row. stream_id and name are required and throw when missing, while the
     * optional fields come back as empty strings when absent.
     */
    static ChannelItem channel(org.json.JSONObject o) throws Exception {
        ChannelItem item = new ChannelItem(o.getString("stream_id"), o.getString("name"), o.optString("stream_icon"));
        item.epgId = o.optString("epg_channel_id");
        item.categoryId = o.optString("category_id");
        item.archive = o.optString("tv_archive");
        return item;
    }

    /** Loads the next page of the selected category. */
    public void loadLiveTv() {
        // isOver is a boxed Boolean, so a null value counts as not finished.
        if (Boolean.TRUE.equals(isOver)) {
            return;
        }
        isLoading = true;
        MultiPurposeListener listener = new MultiPurposeListener(this, 20);
        listener.onStart();
        // page and limit go with the request, and the category id is the one selected when this
        // call runs.
        new XtreamLoader(this, "get_live_streams", "category_id", categoryId, XtreamLoader.rows(null, LiveTvActivity::channel),
                forSelection(listener::onResult)).page(page, limit).execute();
    }

    @Override
    void loadPage() {
        loadLiveTv();
    }

    @Override
    public void showItems() {
        // The adapter wraps items itself, so later pages only need a notify.
        if (adapter == null) {
            adapter = new PosterAdapter3(this, items, position -> {
                if (getIntent().getBooleanExtra("pick", false)) {
                    // Channel picker of MultipleScreenActivity.
                    setResult(RESULT_OK, new Intent().putExtra("stream_id", ((ChannelItem) items.get(position)).id));
                    finish();
                    return;
                }
                // Replaced with a copy of the pages loaded so far, so the player's list and
                // position match this grid and not a list left by an earlier screen.
                ApiConstants.liveList.clear();
                ApiConstants.liveList.addAll(items);
                ApiConstants.livePosition = position;
                startActivity(new Intent(this, ExoPlayerLiveActivity.class));
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Called after every page, so the empty view follows the current item count.
        setEmpty();
    }
}
