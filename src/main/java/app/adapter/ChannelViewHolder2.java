package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/**
 * Looks up the six child views of a row once, so binding does not call findViewById again. The
 * fields are final and only set here.
 */
public final class ChannelViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout contentLayout;
    public final TextView subtitleText;
    public final TextView infoText;
    public final RelativeLayout rootLayout;
    public final ImageHelperView posterImage;
    public final TextView titleText;

    public ChannelViewHolder2(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.txt_title);
        this.subtitleText = (TextView) view.findViewById(R.id.txt_subtitle);
        this.infoText = (TextView) view.findViewById(R.id.txt_info);
        this.posterImage = (ImageHelperView) view.findViewById(R.id.imageView);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.layMain);
        this.contentLayout = (RelativeLayout) view.findViewById(R.id.lay_data);
    }
}
