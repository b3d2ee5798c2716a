/*
 * Holds a row's name text, icon image and main layout, found by id once when the holder is built;
 * ItemAdapter binds category names into it and sets the click listener on the layout.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final TextView nameText;
    public final RelativeLayout itemLayout;

    public ThumbViewHolder(View convertView) {
        super(convertView);
        this.nameText = convertView.findViewById(R.id.txt_name);
        this.iconImage = convertView.findViewById(R.id.icon);
        this.itemLayout = convertView.findViewById(R.id.lay_main);
    }
}
