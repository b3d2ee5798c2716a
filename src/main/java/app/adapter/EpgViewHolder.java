package app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Program row holder. GuideAdapter assigns both text views right after inflating.
 */
public final class EpgViewHolder extends X1.d0_2 {

    public TextView titleView;
    public TextView timeView;

    public EpgViewHolder(View itemView) {
        super(itemView);
    }
}
