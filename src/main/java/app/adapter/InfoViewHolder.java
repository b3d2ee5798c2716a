package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The adapter assigns these views after creation. The fields stay null until then.
 */
public final class InfoViewHolder extends X1.d0_2 {

    public TextView titleView;
    public TextView timeView;
    public TextView durationView;
    public RelativeLayout container;

    public InfoViewHolder(View itemView) {
        super(itemView);
    }
}
