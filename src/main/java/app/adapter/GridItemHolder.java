/*
 * Looks up the four views of the row_card layout once, when the holder is built, so GridAdapter
 * can bind each download without searching the view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/** A downloaded video of GridAdapter: poster, name and progress. */
public final class GridItemHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageHelperView poster;
    public final TextView title;
    public final TextView subtitle;

    public GridItemHolder(View view) {
        super(view);
        // The container is the view that GridAdapter gives the tap listener.
        container = view.findViewById(R.id.row_container);
        poster = view.findViewById(R.id.row_image);
        title = view.findViewById(R.id.row_title);
        subtitle = view.findViewById(R.id.row_subtitle);
    }
}
