package lantevik.streambox.activity;

import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/**
 * Base of the screens built on screen_list: a title bar with a back button, a category list beside
 * a grid, a progress bar and an empty view.
 */
public abstract class ListScreenActivity extends ActivityHost {

    /** Counts category switches, so a page that arrives for an earlier selection is dropped. */
    public int selection;

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_list;
    }

    /** Edge-to-edge root padded by insets, the back button closing the screen, and its title. */
    void setUpScreen(OnApplyWindowInsetsListener insets, int titleRes) {
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), insets);
        findViewById(R.id.screen_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.screen_title)).setText(titleRes);
    }

    /** The screen's grid, laid out by layout. */
    RecyclerView grid(RecyclerView.LayoutManager layout) {
        RecyclerView grid = findViewById(R.id.screen_grid);
        grid.setLayoutManager(layout);
        return grid;
    }

    /** Hands a page on to result unless the category changed since it was asked. */
    XtreamLoader.Result forSelection(XtreamLoader.Result result) {
        int asked = selection;
        return (status, list) -> {
            if (asked == selection) {
                result.onResult(status, list);
            }
        };
    }
}
