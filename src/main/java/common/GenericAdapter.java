/*
 * Binds each saved StreamRequest to a row showing its name and URL. It wires tap and long-press
 * listeners that receive this adapter, so they can reach the screen and the dispatcher through its
 * fields.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ItemClickListener;
import app.adapter.ItemLongClickListener;
import app.adapter.StreamHolder;
import app.item.StreamRequest;
import app.player.ActionDispatcher;
import lantevik.streambox.R;

/**
 * The saved single streams: primary is the screen, secondary the StreamRequest list and tertiary
 * the screen's ActionDispatcher. A tap plays the stream, a long press asks to remove it.
 */
public final class GenericAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three fields are untyped. The constructor fills them with the context, the stream list
     * and the dispatcher, and the casts in the methods below rely on secondary holding an
     * ArrayList.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public GenericAdapter(Context context, ArrayList<StreamRequest> streams, ActionDispatcher dispatcher) {
        this.primary = context;
        this.secondary = streams;
        this.tertiary = dispatcher;
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) secondary).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StreamHolder row = (StreamHolder) holder;
        StreamRequest stream = (StreamRequest) ((ArrayList) secondary).get(position);
        row.title.setText(stream.name);
        row.subtitle.setText(stream.url);
        // The position is fixed when the row is bound, so the adapter must be notified after the
        // list changes for taps to reach the right stream.
        row.row.setOnClickListener(new ItemClickListener(this, row, position, 0));
        row.row.setOnLongClickListener(new ItemLongClickListener(this, row, 2));
    }
}
