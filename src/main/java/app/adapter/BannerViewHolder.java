/*
 * Holds references to a banner row's poster image, title text, container layout and divider view.
 * Each is looked up once when the holder is built, so binding code can reuse them without
 * searching the view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final View dividerView;
    public final ImageView posterImage;
    public final TextView titleText;
    public final RelativeLayout itemLayout;

    public BannerViewHolder(View view) {
        super(view);
        this.posterImage = view.findViewById(R.id.imgBan);
        this.titleText = view.findViewById(2131362879);
        this.itemLayout = view.findViewById(R.id.lay_banner);
        this.dividerView = view.findViewById(R.id.divider_Line);
    }
}
