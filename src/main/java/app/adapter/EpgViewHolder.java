/*
 * Holds the title and time labels for one guide entry. Both stay null until GuideAdapter assigns
 * them right after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class EpgViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView timeView;

    public EpgViewHolder(View itemView) {
        super(itemView);
    }
}
