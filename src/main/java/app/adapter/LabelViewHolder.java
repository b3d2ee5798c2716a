package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/**
 * Caches a row's label text and its data layout for binding.
 */
public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout itemLayout;
    public final TextView labelText;

    public LabelViewHolder(View view) {
        super(view);
        this.labelText = view.findViewById(2131362928);
        this.itemLayout = view.findViewById(R.id.lay_data);
    }
}
