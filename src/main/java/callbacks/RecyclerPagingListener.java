package callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ActivityActionRunnable;

/**
 * Loads the next page when a grid is scrolled to its last row: kind 0 FilterActivity, 1
 * FilterPlaylistActivity, 2 LiveTvActivity, 3 MovieActivity, 4 SeriesActivity. Each list size
 * asks once; the screen's own flags decide whether a page is left.
 */
public class RecyclerPagingListener extends RecyclerView.OnScrollListener {
    private static final int[] ACTIONS = {14, 15, 16, 18, 26};
    public final Activity activity;
    public final GridLayoutManager layoutManager;
    public final int kind;
    private int requestedAt = -1;

    public RecyclerPagingListener(Activity activity, GridLayoutManager layoutManager, int kind) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (dy <= 0 || total == 0 || total == requestedAt) {
            return;
        }
        if (layoutManager.findLastVisibleItemPosition() >= total - 1) {
            requestedAt = total;
            new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(this, ACTIONS[kind]));
        }
    }
}
