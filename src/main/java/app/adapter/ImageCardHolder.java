/*
 * Holds the container, icon and title views of one row_icon_title tile, found once at creation.
 * MediaAdapter in mode 0 fills them from a SettingItem and puts the tap on the container.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/** A tile with an icon and a title (MediaAdapter mode 0). */
public final class ImageCardHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView icon;
    public final TextView title;

    public ImageCardHolder(View view) {
        super(view);
        container = view.findViewById(R.id.row_container);
        icon = view.findViewById(R.id.row_icon);
        title = view.findViewById(R.id.row_title);
    }
}
