package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;

import app.bridge.MultiPurposeListener;
import library.version.TaskDispatcher;

import lantevik.streambox.R;

/**
 * Live channels of the stored M3U playlist: its groups as categories (MultiPurposeListener 17; a
 * locked first group asks for the PIN), and the channels of the selected group in a paged grid
 * (TaskDispatcher 20, next page through ActivityActionRunnable 15). The extra "cat_id" "01"/"02"
 * (playlist home) shows the favourites/recents instead.
 */
public class FilterPlaylistActivity extends ChannelGridActivity {

    public static int DEFAULT_FLAG = 0;

    public String selectedCategory = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpGrid(24, R.string.scr_live_tv, 1);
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
        new PlaylistLoader(this, false, selectedCategory, page, 20, forSelection(listener::onListLoaded)).execute();
    }
}
