package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a poster card with a title, a subtitle and an info row.
 */
public final class PosterHolder extends RecyclerView.ViewHolder {

    public final LinearLayout infoRow;
    /**
     * Looked up by id, so this is whichever view in the card carries R.id.itemView, not
     * necessarily the view passed in.
     */
    public final View itemView;
    public final ImageHelperView poster;
    public final TextView titleText;
    public final TextView subtitleText;

    public PosterHolder(@NonNull View v) {
        super(v);
        infoRow = v.findViewById(R.id.ll_video);
        itemView = v.findViewById(R.id.itemView);
        poster = v.findViewById(R.id.img_poster);
        titleText = v.findViewById(R.id.txt_video_title);
        subtitleText = v.findViewById(R.id.txt_date);
    }
}
