package app.player;

import app.adapter.EpisodeAdapter;
import app.adapter.SeriesViewHolder;

/** Shows the placeholder cover in an episode row that has no cover or whose cover failed to load. */
public class DeferredTask implements Runnable {
    public final int kind;
    public final EpisodeAdapter adapter;
    public final SeriesViewHolder holder;

    public DeferredTask(int kind, EpisodeAdapter adapter, SeriesViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.cover.setImageResource(2131231706);
    }
}
