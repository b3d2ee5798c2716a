/*
 * Caches a channel row's poster, title and container views. Each is looked up by id once, when the
 * holder is created, so binding never searches the item view's tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final LinearLayout container;
    public final ImageHelperView poster;

    public ChannelViewHolder(View itemView) {
        super(itemView);

        poster = itemView.findViewById(2131362225);
        title = itemView.findViewById(2131362842);
        container = itemView.findViewById(2131362336);
    }
}
