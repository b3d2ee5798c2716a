/*
 * View holder that finds a category name text and its RelativeLayout container once, when it is
 * built; it looks up the same two ids as ChannelHolder.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleLayoutHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final RelativeLayout container;

    public TitleLayoutHolder(@NonNull View v) {
        super(v);
        title = v.findViewById(R.id.category_name);
        container = v.findViewById(R.id.rl_category);
    }
}
