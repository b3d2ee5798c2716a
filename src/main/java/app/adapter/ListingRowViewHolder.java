package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The programme listing row of the TV guide (GuideAdapter view type 2). The adapter sets its inner list. */
public final class ListingRowViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public ListingRowViewHolder(View view) {
        super(view);
    }
}
