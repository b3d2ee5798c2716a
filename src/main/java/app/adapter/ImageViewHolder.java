/*
 * Holds a filter row's name text, icon image and container; ClickAction swaps the icon between the
 * done and clear drawables when the row's category is toggled.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final TextView nameText;
    public final RelativeLayout itemLayout;

    public ImageViewHolder(View view) {
        super(view);
        this.nameText = view.findViewById(2131362847);
        this.iconImage = view.findViewById(R.id.ic_image);
        this.itemLayout = view.findViewById(R.id.lay_filter);
    }
}
