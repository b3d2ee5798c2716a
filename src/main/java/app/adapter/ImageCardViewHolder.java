package app.adapter;

import android.view.View;

import androidx.nemosofts.material.ImageHelperView;

/**
 * Image-only card. The poster and card views are looked up once at construction.
 */
public final class ImageCardViewHolder extends X1.d0_2 {

    public final View cardView;
    public final ImageHelperView poster;

    public ImageCardViewHolder(View itemView) {
        super(itemView);

        poster = itemView.findViewById(2131362276);
        cardView = itemView.findViewById(2131362144);
    }

}
