/*
 * View holder whose label, container and icon start out null. SettingAdapter.onCreateViewHolder
 * assigns them right after construction, so they must be set before any bind reads them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

public final class GridHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public RelativeLayout container;
    public ImageView icon;

    public GridHolder(@NonNull View view) {
        super(view);
    }
}
