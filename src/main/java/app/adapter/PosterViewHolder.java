/*
 * Holds a poster cell's title and image views. Both stay null until PosterAdapter assigns them
 * right after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView imageView;

    public PosterViewHolder(View itemView) {
        super(itemView);
    }
}
