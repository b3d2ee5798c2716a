/*
 * Holds the views of a channel row: title, subtitle and info texts, a poster image, the root
 * layout and an inner data layout. Each is found by id once in the constructor, and a view missing
 * from the layout leaves its field null.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

public final class ChannelViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout contentLayout;
    public final TextView subtitleText;
    public final TextView infoText;
    public final RelativeLayout rootLayout;
    public final ImageHelperView posterImage;
    public final TextView titleText;

    public ChannelViewHolder2(View view) {
        super(view);
        this.titleText = view.findViewById(R.id.txt_title);
        this.subtitleText = view.findViewById(R.id.txt_subtitle);
        this.infoText = view.findViewById(R.id.txt_info);
        this.posterImage = view.findViewById(R.id.imageView);
        this.rootLayout = view.findViewById(R.id.layMain);
        this.contentLayout = view.findViewById(R.id.lay_data);
    }
}
