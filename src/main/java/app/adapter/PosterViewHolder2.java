/*
 * Holds a poster cell's clickable card, poster image, channel name text and details block;
 * PosterAdapter3 sizes the card and the image to its column width and always hides the details
 * block.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

public final class PosterViewHolder2 extends RecyclerView.ViewHolder {
    public final LinearLayout detailLayout;
    public final TextView titleText;
    public final View cardView;
    public final ImageHelperView posterImage;

    public PosterViewHolder2(View view) {
        super(view);
        this.cardView = view.findViewById(2131362143);
        this.posterImage = view.findViewById(R.id.imgPoster);
        this.titleText = view.findViewById(R.id.tv_channel_name);
        this.detailLayout = view.findViewById(2131362335);
    }
}
