/*
 * Holds the title, subtitle, poster image and details layout of a detail row, looked up once from
 * the inflated view in the constructor so that binding code can read the fields directly.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout detailLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageHelperView posterImage;

    public DetailViewHolder(View view) {
        super(view);
        this.titleText = view.findViewById(R.id.tv_title);
        this.subtitleText = view.findViewById(R.id.tv_subtitle);
        this.posterImage = view.findViewById(R.id.imageView);
        this.detailLayout = view.findViewById(R.id.lay_details);
    }
}
