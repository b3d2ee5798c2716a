/*
 * Holds title, time and duration labels plus a container layout for one row. The constructor
 * leaves all four null for the creator to assign.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class InfoViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView timeView;
    public TextView durationView;
    public RelativeLayout container;

    public InfoViewHolder(View itemView) {
        super(itemView);
    }
}
