/*
 * Holder for GuideAdapter's fallback row, used when a guide row is neither "logo" nor "listings";
 * it keeps no views.
 */
package app.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
