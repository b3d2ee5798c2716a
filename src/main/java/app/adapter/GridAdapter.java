/*
 * Shows each download in items as a card with its name, its poster and, until it reaches 100, its
 * progress percentage. The listener is only stored here, for the tap handler, which receives this
 * adapter and the row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.item.DownloadCallback;
import app.player.ActionDispatcher;
import lantevik.streambox.R;

/** The downloaded videos (DownloadCallback); a tap plays one (ClickDispatcher 12). */
public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final ActionDispatcher listener;

    public GridAdapter(ArrayList items, ActionDispatcher listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridItemHolder row = (GridItemHolder) holder;
        // Every entry of items must be a DownloadCallback, or this cast throws ClassCastException.
        DownloadCallback download = (DownloadCallback) items.get(position);
        row.title.setText(download.name);
        // Progress below 100 shows as a percentage, so 42 gives "42%". At 100 or above the
        // subtitle is blank.
        row.subtitle.setText(download.progress < 100 ? download.progress + "%" : "");
        MediaAdapter.load(row.poster, download.image);
        row.container.setOnClickListener(new ClickDispatcher(12, this, row));
    }
}
