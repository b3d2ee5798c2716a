/*
 * Case-insensitive substring filter over item names in one of four adapters, picked by kind.
 * performFiltering builds results from the adapter's unfiltered list; publishResults stores them
 * in the adapter's displayed field and calls notifyDataSetChanged. Kind 0 moves
 * ItemAdapter.originalItems into items, and kind 1 does the same for CategoryAdapter. Kind 2 moves
 * a GenericAdapter's secondary into primary, and any other kind moves tertiary into secondary. An
 * empty query passes on the unfiltered list object itself, not a copy.
 */
package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;

import common.GenericAdapter;
import app.item.CategoryItem;
import app.item.ChannelItem;
import model.ListEntry;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFilter extends Filter {

    public final int kind;
    public final RecyclerView.Adapter adapter;

    public ListFilter(RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    /**
     * Android's Filter calls this on a worker thread, so it only reads the adapter lists;
     * assigning them is left to publishResults on the UI thread.
     */
    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        switch (kind)  {
            case 0 : return filterSubCategories(charSequence);
            case 1 : return filterCategories(charSequence);
            case 2 : return filterChannels(charSequence);
        }

        // Kinds above 2 match ListEntry names from tertiary. For example, the query "New" becomes
        // "new" and matches "Newsroom" and "Renew", but not "Neu".
        String query = charSequence.toString().toLowerCase();
        FilterResults filterResults = new FilterResults();
        if (!query.isEmpty()) {
            ArrayList<ListEntry> matches = new ArrayList<>();

            for (int i = 0; i < ((ArrayList<ListEntry>) ((GenericAdapter) adapter).tertiary).size(); i++) {
                if (((ArrayList<ListEntry>) ((GenericAdapter) adapter).tertiary).get(i).name.toLowerCase().contains(query)) {
                    matches.add(((ArrayList<ListEntry>) ((GenericAdapter) adapter).tertiary).get(i));
                }
            }
            // count mirrors the number of matches, so zero matches publish an empty list, not the
            // full one.
            filterResults.count = matches.size();
            filterResults.values = matches;
        } else {
            // With no query the source list itself is published, so the adapter ends up sharing
            // that same list object between its source and displayed fields.
            synchronized (this) {
                filterResults.values = ((GenericAdapter) adapter).tertiary;
                filterResults.count = ((ArrayList) ((GenericAdapter) adapter).tertiary).size();
            }
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Each kind writes to the field its filter did not read, which leaves the source list
        // intact for the next query.
        switch (kind)  {
            case 0 :
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                // The raw ArrayList cast accepts whichever list performFiltering returned: either
                // a new match list or originalItems itself.
                itemAdapter.items = (ArrayList) filterResults.values;
                itemAdapter.notifyDataSetChanged();
                return;
            case 1 :
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                categoryAdapter.items = (ArrayList) filterResults.values;
                categoryAdapter.notifyDataSetChanged();
                return;
            case 2 :
                GenericAdapter channelAdapter = (GenericAdapter) adapter;
                channelAdapter.primary = filterResults.values;
                channelAdapter.notifyDataSetChanged();
                return;
        }
        GenericAdapter entryAdapter = (GenericAdapter) adapter;
        entryAdapter.secondary = filterResults.values;
        entryAdapter.notifyDataSetChanged();
    }

    /**
     * Kind 0 matches CategoryItem names from ItemAdapter.originalItems; each element is cast, so
     * an element of any other type throws ClassCastException.
     */
    private FilterResults filterSubCategories(CharSequence charSequence) {
        String query = charSequence.toString().toLowerCase();
        FilterResults filterResults = new FilterResults();
        if (!query.isEmpty()) {
            ArrayList<CategoryItem> matches = new ArrayList<>();

            for (int i = 0; i < ((ItemAdapter) adapter).originalItems.size(); i++) {
                if (((CategoryItem) ((ItemAdapter) adapter).originalItems.get(i)).name.toLowerCase().contains(query)) {
                    matches.add((CategoryItem) ((ItemAdapter) adapter).originalItems.get(i));
                }
            }
            filterResults.count = matches.size();
            filterResults.values = matches;
        } else {
            synchronized (this) {
                filterResults.values = ((ItemAdapter) adapter).originalItems;
                filterResults.count = ((ItemAdapter) adapter).originalItems.size();
            }
        }
        return filterResults;
    }

    /**
     * Kind 1 runs the same match over CategoryAdapter.originalItems. It also sets focusOnSelect to
     * false while a query is active and to true when the query is cleared.
     */
    private FilterResults filterCategories(CharSequence charSequence) {
        String query = charSequence.toString().toLowerCase();
        FilterResults filterResults = new FilterResults();
        if (!query.isEmpty()) {
            ArrayList<CategoryItem> matches = new ArrayList<>();

            for (int i = 0; i < ((CategoryAdapter) adapter).originalItems.size(); i++) {
                if (((CategoryAdapter) adapter).originalItems.get(i).name.toLowerCase().contains(query)) {
                    matches.add(((CategoryAdapter) adapter).originalItems.get(i));
                }
            }
            filterResults.count = matches.size();
            filterResults.values = matches;
            ((CategoryAdapter) adapter).focusOnSelect = false;
        } else {
            synchronized (this) {
                filterResults.values = ((CategoryAdapter) adapter).originalItems;
                filterResults.count = ((CategoryAdapter) adapter).originalItems.size();
            }
            ((CategoryAdapter) adapter).focusOnSelect = true;
        }
        return filterResults;
    }

    /**
     * Kind 2 matches ChannelItem names in the GenericAdapter's secondary list; publishResults puts
     * the result into primary.
     */
    private FilterResults filterChannels(CharSequence charSequence) {
        String query = charSequence.toString().toLowerCase();
        FilterResults filterResults = new FilterResults();
        if (!query.isEmpty()) {
            ArrayList<ChannelItem> matches = new ArrayList<>();

            for (int i = 0; i < ((ArrayList<ChannelItem>) ((GenericAdapter) adapter).secondary).size(); i++) {
                if (((ArrayList<ChannelItem>) ((GenericAdapter) adapter).secondary).get(i).name.toLowerCase().contains(query)) {
                    matches.add(((ArrayList<ChannelItem>) ((GenericAdapter) adapter).secondary).get(i));
                }
            }
            filterResults.count = matches.size();
            filterResults.values = matches;
        } else {
            synchronized (this) {
                filterResults.values = ((GenericAdapter) adapter).secondary;
                filterResults.count = ((ArrayList) ((GenericAdapter) adapter).secondary).size();
            }
        }
        return filterResults;
    }
}
