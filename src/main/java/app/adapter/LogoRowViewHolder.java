package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The channel-logo column of the TV guide (GuideAdapter view type 1). The adapter sets its inner list. */
public final class LogoRowViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public LogoRowViewHolder(View view) {
        super(view);
    }
}
