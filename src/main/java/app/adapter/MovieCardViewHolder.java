/*
 * Caches a movie card's card view, poster, rating container, rating text and title, each looked up
 * by id once. All fields are final, so MovieCardAdapter only changes their contents, visibility
 * and layout params when binding.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class MovieCardViewHolder extends RecyclerView.ViewHolder {

    public final View cardView;
    public final ImageHelperView poster;
    public final LinearLayout ratingContainer;
    public final TextView ratingText;
    public final TextView titleText;

    public MovieCardViewHolder(View itemView) {
        super(itemView);

        cardView = itemView.findViewById(2131362143);
        poster = itemView.findViewById(2131362263);
        ratingContainer = itemView.findViewById(2131362335);
        ratingText = itemView.findViewById(2131362882);
        titleText = itemView.findViewById(2131362883);

    }
}
