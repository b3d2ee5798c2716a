/*
 * Shows a list of categories, with a focusable action label on TV boxes and a plain title label on
 * other devices. A click on either label goes to a CategorySelectListener, which sets
 * selectedPosition, redraws the list and reports the clicked item's index in originalItems through
 * the IndexCallback. selectedPosition is shared state: setSelectedPosition and the click listeners
 * write it, and onBindViewHolder reads it to colour the selected row and show one divider. The
 * reported index is found by matching ids in originalItems, so it can differ from the bound
 * position once items is no longer the constructor's list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.item.CategoryItem;
import app.ui.ViewInflater;
import lantevik.streambox.R;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final IndexCallback listener;
    public ListFilter listFilter;
    public final Boolean isTvBox;
    public ArrayList<CategoryItem> items;
    public final ArrayList<CategoryItem> originalItems;

    /**
     * -1 means no row is selected, so every row gets the plain colour and no divider until a
     * selection is made.
     */
    public int selectedPosition = -1;
    /**
     * When true, binding the selected row on a TV box requests focus for its action label.
     */
    public Boolean focusOnSelect = true;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items,
                           IndexCallback listener) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list; originalItems is the list a clicked item's id is
        // looked up in to get the index sent to the callback.
        this.originalItems = items;
        this.listener = listener;
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    public Filter getFilter() {
        // Built on the first call and reused on every later call.
        if (listFilter == null) {
            listFilter = new ListFilter(this, 1);
        }
        return listFilter;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is redrawn because both the old and the new selected row change colour and
        // dividers.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        CategoryItem item = items.get(position);

        // Only one label shows per device type: the action label on TV boxes and the title label
        // elsewhere.
        holder.actionText.setVisibility((Boolean.TRUE.equals(isTvBox)) ? View.VISIBLE : View.GONE);
        holder.titleText.setVisibility((Boolean.TRUE.equals(isTvBox)) ? View.GONE : View.VISIBLE);

        // Set text for action and title views
        String title = item.name.isEmpty() ? "Uncategorized" : item.name;
        holder.actionText.setText(title);
        // Both labels get a listener for the same item and position; kind 0 and kind 1 run the
        // same selection steps.
        holder.actionText.setOnClickListener(new CategorySelectListener(this, position, item, 0));
        holder.titleText.setText(title.isEmpty() ? "Uncategorized" : title);
        holder.titleText.setOnClickListener(new CategorySelectListener(this, position, item, 1));

        // Highlight selected item
        boolean isSelected = (selectedPosition == position);

        if (isSelected) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.sub_title));
            holder.actionText.setTextColor(ContextCompat.getColor(context, R.color.sub_title));
            if (Boolean.TRUE.equals(isTvBox)) {
                if (Boolean.TRUE.equals(focusOnSelect)) {
                    // On a TV box the selected row takes focus, so remote navigation starts from
                    // it.
                    holder.actionText.requestFocus();
                }
                // TV boxes mark the selection with the right divider, other devices with the left
                // one.
                holder.leftDivider.setVisibility(View.GONE);
                holder.rightDivider.setVisibility(View.VISIBLE);
            } else {
                holder.leftDivider.setVisibility(View.VISIBLE);
                holder.rightDivider.setVisibility(View.GONE);
            }
        } else {
            // Rows that are not selected reset both colours and hide both dividers, so a recycled
            // holder does not keep the selected styling.
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.main_text));
            holder.leftDivider.setVisibility(View.GONE);

            holder.actionText.setTextColor(ContextCompat.getColor(context, R.color.main_text));
            holder.rightDivider.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // this is for category
        View view = ViewInflater.inflate(viewGroup, R.layout.item_category_adapter, viewGroup, false);
        return new CategoryViewHolder(view);
    }
}
