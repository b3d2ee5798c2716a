/*
 * View holder that pairs an icon and a text label inside a LinearLayout row. The three views are
 * found by id once in the constructor, so binds avoid repeated lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

public final class IconTextHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView label;
    public final LinearLayout row;

    public IconTextHolder(@NonNull View view) {
        super(view);
        icon = view.findViewById(R.id.img_playlist);
        label = view.findViewById(R.id.txt_playlist);
        row = view.findViewById(R.id.ll_playlist);
    }
}
