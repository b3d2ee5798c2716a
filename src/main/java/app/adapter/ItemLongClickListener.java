/*
 * Long-press handler that opens a dialog through DialogHolder.show. Kinds 0 and 1 both take a
 * MultiViewAdapter row's current adapter position, build a PositionDialogListener for it and show
 * the dialog with the adapter's context. Any other kind wraps a GenericAdapter and its
 * StreamHolder in a ClickListener with code 11, and uses the adapter's primary field as the
 * Context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.listener.ClickListener;
import common.GenericAdapter;
import app.dialog.DialogHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0 :
            {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                // The position is read at press time, so it reflects any moves since the row was
                // bound.
                int position = ((ChannelViewHolder2) holder).getAdapterPosition();

                PositionDialogListener dialogClickListener = new PositionDialogListener(adapter, position, 0);
                DialogHolder.show((Context)adapter.context, dialogClickListener);
                // Returning false reports the long press as not consumed, so the framework may go
                // on with its default long-click handling.
                return false;
            }
            case 1 :
            {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                int position = ((ChannelViewHolder2) holder).getAdapterPosition();

                PositionDialogListener dialogClickListener = new PositionDialogListener(adapter, position, 0);
                DialogHolder.show((Context)adapter.context, dialogClickListener);
                return false;
            }
            default:
            {
                GenericAdapter streamAdapter = (GenericAdapter) owner;
                ClickListener dialogClickListener = new ClickListener(11, streamAdapter, (StreamHolder) holder);
                DialogHolder.show((Context)streamAdapter.primary, dialogClickListener);
                return false;
            }
        }
    }
}
