package app.adapter;

import android.content.Context;
import android.view.View;

import app.listener.ClickListener;
import common.GenericAdapter;
import app.dialog.DialogHolder;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press handler. Kinds 0 and 1 open the same position dialog for a MultiViewAdapter. Any
 * other kind opens a dialog for a GenericAdapter stream row.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(RecyclerView.Adapter contextHolder, RecyclerView.ViewHolder clickPosition, int i) {
        this.kind = i;
        this.owner = contextHolder;
        this.holder = clickPosition;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0 :
            {
                MultiViewAdapter adapter3 = (MultiViewAdapter) owner;
                // The position is read when the press happens, not when the row was bound.
                int position = ((ChannelViewHolder2) holder).getAdapterPosition();

                PositionDialogListener dialogClickListener = new PositionDialogListener(adapter3, position, 0);
                DialogHolder.show((Context)adapter3.context, dialogClickListener);
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a normal click when the press is released.
                return false;
            }
            case 1 :
            {
                MultiViewAdapter adapter2 = (MultiViewAdapter) owner;
                int position = ((ChannelViewHolder2) holder).getAdapterPosition();

                PositionDialogListener dialogClickListener = new PositionDialogListener(adapter2, position, 0);
                DialogHolder.show((Context)adapter2.context, dialogClickListener);
                return false;
            }
            default:
            {
                GenericAdapter favAdapter = (GenericAdapter) owner;
                ClickListener dialogClickListener = new ClickListener(11, favAdapter, (StreamHolder) holder);
                DialogHolder.show((Context)favAdapter.primary, dialogClickListener);
                return false;
            }
        }
    }
}
