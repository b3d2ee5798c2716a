/*
 * Holds a card row's name text, icon image and main layout, found once in the constructor; it
 * looks up the same view ids as ThumbViewHolder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

public final class ImageCardViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout itemLayout;
    public final ImageView iconImage;
    public final TextView nameText;

    public ImageCardViewHolder2(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.txt_name);
        this.iconImage = view.findViewById(R.id.icon);
        this.itemLayout = view.findViewById(R.id.lay_main);
    }
}
