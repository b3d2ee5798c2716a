package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * PosterAdapter assigns the logo and name views right after creating this holder.
 */
public final class PosterViewHolder extends X1.d0_2 {

    public TextView titleView;
    public ImageView imageView;

    public PosterViewHolder(View itemView) {
        super(itemView);
    }
}
