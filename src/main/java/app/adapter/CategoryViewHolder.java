package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/**
 * actionText shows on TV boxes and titleText elsewhere. The selected row shows the right divider
 * on TV and the left one otherwise.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final View leftDivider;
    public final TextView actionText;
    public final View rightDivider;

    /**
     * Constructor to initialize the views of the ViewHolder.
     *
     * @param convertView The root view of the ViewHolder.
     */
    public CategoryViewHolder(View convertView) {
        super(convertView);
        this.titleText = convertView.findViewById(2131362844);
        this.leftDivider = convertView.findViewById(R.id.divider_left);
        this.actionText = convertView.findViewById(R.id.txt_menu);
        this.rightDivider = convertView.findViewById(R.id.divider_right);
    }
}
