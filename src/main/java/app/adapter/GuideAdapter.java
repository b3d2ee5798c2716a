/*
 * Drives a program guide in two modes, fixed by which constructor ran. In mode 0 the items are
 * GuideRow values, and each row becomes a horizontal nested list: a "logo" row gets a
 * PosterAdapter over its channels, and a "listings" row gets a mode-1 GuideAdapter over its
 * listings. Any other row type shows a progress row. In mode 1 the items are ProgramEntry values,
 * each shown as a base64-decoded title and a start-end time string in 12- or 24-hour form. The
 * outer adapter thus builds a fresh inner adapter every time it binds a row.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.item.GuideRow;
import app.item.ProgramEntry;
import app.ui.ViewInflater;

public final class GuideAdapter extends RecyclerView.Adapter {

    /**
     * Element type depends on kind: GuideRow in mode 0, ProgramEntry in mode 1.
     */
    public final ArrayList items;

    /**
     * Unboxed when a mode-1 entry is bound, so it must be non-null for any adapter that shows
     * listings.
     */
    public final Boolean use24Hour;

    /**
     * Set once per constructor; every override branches on it, 0 for the outer rows and 1 for
     * program entries.
     */
    public final int kind;

    /**
     * Outer constructor (mode 0). The context argument is not stored.
     */
    public GuideAdapter(androidx.nemosofts.ActivityHost context, Boolean use24Hour, ArrayList items) {
        kind = 0;
        this.items = items;
        this.use24Hour = use24Hour;
    }

    /**
     * Inner constructor (mode 1), called by the outer adapter for each listings row, so it shares
     * the outer use24Hour value.
     */
    public GuideAdapter(Boolean use24Hour, ArrayList items) {
        kind = 1;
        this.items = items;
        this.use24Hour = use24Hour;
    }

    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 0:
                // The null check is needed because switching on a null string throws. Null or
                // unrecognised row types both map to view type 0.
                if (((GuideRow) items.get(position)).rowType != null) {
                    String rowType = ((GuideRow) items.get(position)).rowType;
                    switch (rowType) {
                        case "logo":
                            return 1;
                        case "listings":
                            return 2;
                    }
                }
                return 0;
            default:
                // Every program entry uses the same default view type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                // Types 1 and 2 inflate the same layout and find the same nested list. Only the
                // holder class differs, and onBindViewHolder uses it to pick the inner adapter.
                if (viewType == 1) {
                    View view = ViewInflater.inflate(parent, 2131558542, parent, false);
                    LogoRowViewHolder logoRowViewHolder = new LogoRowViewHolder(view);
                    logoRowViewHolder.recyclerView = view.findViewById(2131362677);
                    // The layout manager and animator are set once here, so a rebind only has to
                    // swap the adapter.
                    logoRowViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
                    logoRowViewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    return logoRowViewHolder;
                } else if (viewType == 2) {
                    View view = ViewInflater.inflate(parent, 2131558542, parent, false);
                    ListingRowViewHolder listingRowViewHolder = new ListingRowViewHolder(view);
                    listingRowViewHolder.recyclerView = view.findViewById(2131362677);
                    listingRowViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
                    listingRowViewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    return listingRowViewHolder;
                } else {
                    View view = ViewInflater.inflate(parent, 2131558543, parent, false);
                    ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
                    ProgressBar progressBar = view.findViewById(2131362612);
                    return progressViewHolder;
                }
            default:
                // EpgViewHolder's constructor looks nothing up, so both labels are found and
                // assigned here.
                View outView = ViewInflater.inflate(parent, 2131558652, parent, false);
                EpgViewHolder epgViewHolder = new EpgViewHolder(outView);
                epgViewHolder.titleView = outView.findViewById(2131362240);
                epgViewHolder.timeView = outView.findViewById(2131362239);
                return epgViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                if (holder instanceof LogoRowViewHolder) {
                    LogoRowViewHolder logoRowViewHolder = (LogoRowViewHolder) holder;
                    // Reads the row through the holder's binding position and installs a new
                    // PosterAdapter on every bind.
                    PosterAdapter posterAdapter = new PosterAdapter(((GuideRow) items.get(holder.getBindingAdapterPosition())).channels);
                    logoRowViewHolder.recyclerView.setAdapter(posterAdapter);
                } else if (holder instanceof ListingRowViewHolder) {
                    ListingRowViewHolder listingRowViewHolder = (ListingRowViewHolder) holder;
                    // The local list shadows the field, so the outer rows are read through
                    // this.items.
                    ArrayList items = ((GuideRow) this.items.get(holder.getBindingAdapterPosition())).listings;
                    GuideAdapter guideAdapter = new GuideAdapter(use24Hour, items);
                    listingRowViewHolder.recyclerView.setAdapter(guideAdapter);
                }
                // Progress rows match neither holder class and get no binding.
                break;
            default:
                EpgViewHolder epgViewHolder = (EpgViewHolder) holder;
                ProgramEntry program = (ProgramEntry) items.get(position);
                // Titles arrive base64-encoded and are decoded for display.
                epgViewHolder.titleView.setText(EncrypterUtils.decodeBase64(program.title));
                boolean is24Hours = use24Hour;
                String timeString = FormatUtils.getTimestamp(program.start, is24Hours);
                // Joins the two formatted timestamps with " - ", so a bound entry reads as start,
                // dash, end.
                timeString = timeString + " - " + FormatUtils.getTimestamp(program.end, is24Hours);
                epgViewHolder.timeView.setText(timeString);
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (kind) {
            case 0:
                // Mode 0 uses the position as id; mode 1 falls back to RecyclerView's default id.
                return position;
            default:
                return super.getItemId(position);
        }
    }
}
