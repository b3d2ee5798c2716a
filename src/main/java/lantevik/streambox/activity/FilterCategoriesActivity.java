/*
 * Shows every category of one content type as a checklist, fetched from the panel once at start,
 * with the categories listed in that type's filter table marked as hidden. The "page" extra picks
 * both the filter table and the panel action, so the two refer to the same type. Taps go through
 * ActionDispatcher kind 0. Leaving through handleBack reports whether isChanged was set.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.MixedListAdapter;
import app.clicks.ActivityFinishClickListener;
import app.database.DeviceAdapter;
import app.item.CategoryItem;
import app.player.ActionDispatcher;
import app.stream2.WindowInsetsHandler;

import lantevik.streambox.R;

/**
 * Checklist of the categories of one content type (extra "page": "series", "movie", else live);
 * a toggle is stored in filter_series/filter_movie/filter_live (ClickAction 0). Leaving returns
 * RESULT_OK when anything changed, so the list screen reloads.
 */
public class FilterCategoriesActivity extends ListScreenActivity {

    public static int DEFAULT_FLAG = 0;

    public DeviceAdapter dbHelper;
    public String pageType;
    public boolean isChanged = false;
    /**
     * Raw list shared with the adapter; it is filled once, when the category load returns.
     */
    public final ArrayList categories = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new WindowInsetsHandler(23), R.string.scr_filter_categories);
        findViewById(R.id.screen_back).setOnClickListener(new ActivityFinishClickListener(this, 7));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        });
        dbHelper = new DeviceAdapter(this);
        pageType = getIntent().getStringExtra("page");
        // A missing extra means live. So does any other unknown value, since the choices below
        // fall through to the live table and action.
        if (pageType == null) {
            pageType = "live";
        }
        findViewById(R.id.screen_categories).setVisibility(View.GONE);
        RecyclerView recyclerView = grid(new LinearLayoutManager(this));
        // The comparison is case-sensitive: "movie" gives filter_movie and get_vod_categories, but
        // "Movie" would give the live pair. MainActivity passes the lowercase values.
        String table = pageType.equals("series") ? "filter_series" : pageType.equals("movie") ? "filter_movie" : "filter_live";
        String action = pageType.equals("series") ? "get_series_categories"
                : pageType.equals("movie") ? "get_vod_categories" : "get_live_categories";
        new XtreamLoader(this, action, null, null,
                XtreamLoader.rows(null, o -> new CategoryItem(o.getString("category_id"), o.getString("category_name"))),
                (status, list) -> {
                    categories.addAll(list);
                    // The adapter marks the categories hidden in the filter table (ids joined by commas).
                    StringBuilder hidden = new StringBuilder();
                    // Each id of the loaded list is checked against the table. With ids 5 and 9
                    // hidden, the string becomes "5,9," with a trailing comma.
                    for (Object item : list) {
                        String id = ((CategoryItem) item).id;
                        if (dbHelper.isFiltered(table, id)) {
                            hidden.append(id).append(',');
                        }
                    }
                    // The grid gets its adapter only here, so it stays blank until the panel
                    // answers.
                    recyclerView.setAdapter(new MixedListAdapter(categories, hidden.toString(), new ActionDispatcher(this, 0)));
                }).execute();
    }

    /** Leaves with RESULT_OK when a category was toggled. */
    public void handleBack() {
        setResult(isChanged ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
