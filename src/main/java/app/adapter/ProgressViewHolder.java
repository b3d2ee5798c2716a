package app.adapter;

import android.view.View;

/**
 * Holder for the loading row. It keeps no view references of its own.
 */
public final class ProgressViewHolder extends X1.d0_2 {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
