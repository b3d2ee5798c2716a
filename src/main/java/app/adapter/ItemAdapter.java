/*
 * Shows category names in a list with one ThumbViewHolder per row. Each row's click goes to a
 * ClickDispatcher of kind 7 that carries this adapter and the row's item. The adapter keeps the
 * ItemCallback and an unset ListFilter field for that other code to use.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import app.item.CategoryItem;
import app.ui.ViewInflater;
import lantevik.streambox.R;

import java.util.ArrayList;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    public final ArrayList originalItems;
    public ListFilter listFilter;
    public final boolean isTvBox;
    public final ItemCallback listener;

    public ItemAdapter(boolean isTvBox, ArrayList items, ItemCallback listener) {
        this.isTvBox = isTvBox;
        this.items = items;
        // Starts as the same list object as items.
        this.originalItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ThumbViewHolder thumbViewHolder = ((ThumbViewHolder) viewHolder);
        CategoryItem item = (CategoryItem) items.get(position);

        thumbViewHolder.nameText.setText(item.name);

        // isTvBox is fixed for the adapter, so either every row gets the polygon icon or every row
        // keeps the icon from its layout.
        if (isTvBox) {
            thumbViewHolder.iconImage.setImageResource(R.drawable.ic_polygon);
        }

        ClickDispatcher clickDispatcher = new ClickDispatcher(7, this, item);
        thumbViewHolder.itemLayout.setOnClickListener(clickDispatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // this is for category
        View view = ViewInflater.inflate(viewGroup, R.layout.item_sub_adapter, viewGroup, false);
        return new ThumbViewHolder(view);
    }
}
