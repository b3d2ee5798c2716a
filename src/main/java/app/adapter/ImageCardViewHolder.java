/*
 * Caches a card view and its poster image, each looked up by id once when the holder is created.
 */
package app.adapter;

import android.view.View;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {

    public final View cardView;
    public final ImageHelperView poster;

    public ImageCardViewHolder(View itemView) {
        super(itemView);

        poster = itemView.findViewById(2131362276);
        cardView = itemView.findViewById(2131362144);
    }

}
