/*
 * Click handler for a MultiViewAdapter row: on click it reads the holder's current adapter
 * position and passes it to onItemClick on the adapter's listener, which is cast to
 * ActionDispatcher.
 */
package app.adapter;

import android.view.View;

import app.player.ActionDispatcher;

public final class CallbackClickListener implements View.OnClickListener {

    public final int kind;
    public final MultiViewAdapter owner;
    public final ChannelViewHolder2 holder;

    public CallbackClickListener(MultiViewAdapter owner, ChannelViewHolder2 holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Kind 1 and every other kind take the same path. RecyclerView reports NO_POSITION when
        // the holder's position cannot be determined, and that value is passed on as is.
        switch (kind) {
            case 1 :
                ((ActionDispatcher) owner.listener).onItemClick(holder.getAdapterPosition());
                return;
            default :
                ((ActionDispatcher) owner.listener).onItemClick(holder.getAdapterPosition());
        }
    }
}
