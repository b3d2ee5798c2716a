/*
 * Holds a card's poster, title, subtitle and container views. The constructor leaves all four
 * null, so whoever builds the holder must assign them before binding.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public ImageHelperView poster;
    public TextView title;
    public TextView subtitle;
    public LinearLayout container;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
