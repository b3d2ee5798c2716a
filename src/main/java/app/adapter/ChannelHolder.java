/*
 * View holder that looks up a category row's name text and its RelativeLayout container once, at
 * construction, so binding code can reuse them without more findViewById calls.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ChannelHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final RelativeLayout container;

    public ChannelHolder(@NonNull View v) {
        super(v);
        title = v.findViewById(R.id.category_name);
        container = v.findViewById(R.id.rl_category);
    }
}
