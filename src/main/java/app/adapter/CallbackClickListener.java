package app.adapter;

import android.view.View;

import app.player.ActionDispatcher;

/**
 * Forwards a click to the owner's listener with the holder's adapter position, read at click time
 * rather than at bind time.
 */
public final class CallbackClickListener implements View.OnClickListener {

    public final int kind;
    public final MultiViewAdapter owner;
    public final ChannelViewHolder2 item;

    public CallbackClickListener(MultiViewAdapter multiViewAdapter, ChannelViewHolder2 channelViewHolder2, int i) {
        this.kind = i;
        this.owner = multiViewAdapter;
        this.item = channelViewHolder2;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Both kinds make the same call.
            case 1 :
                ((ActionDispatcher) owner.listener).onItemClick(item.getAdapterPosition());
                return;
            default :
                ((ActionDispatcher) owner.listener).onItemClick(item.getAdapterPosition());
        }
    }
}
