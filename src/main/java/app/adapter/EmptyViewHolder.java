/*
 * Wraps a row view without looking anything up; itemLayout and posterImage start null and stay
 * null unless other code assigns them.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout itemLayout;
    public ImageHelperView posterImage;

    public EmptyViewHolder(View view) {
        super(view);
    }
}
