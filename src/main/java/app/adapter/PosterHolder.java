package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a poster card: the card view, its poster, the name, and the rating with its container.
 */
public final class PosterHolder extends RecyclerView.ViewHolder {

    public final LinearLayout ratingContainer;
    /**
     * Looked up by id, so this is whichever view in the card carries R.id.itemView, not
     * necessarily the view passed in.
     */
    public final View cardView;
    public final ImageHelperView poster;
    public final TextView ratingText;
    public final TextView nameText;

    public PosterHolder(@NonNull View v) {
        super(v);
        ratingContainer = v.findViewById(R.id.ll_video);
        cardView = v.findViewById(R.id.itemView);
        poster = v.findViewById(R.id.img_poster);
        ratingText = v.findViewById(R.id.txt_video_title);
        nameText = v.findViewById(R.id.txt_date);
    }
}
