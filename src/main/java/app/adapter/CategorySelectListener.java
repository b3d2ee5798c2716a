package app.adapter;

import android.view.View;

import app.item.CategoryItem;

import java.util.ArrayList;

/**
 * Both kinds behave the same. They highlight the clicked row by its adapter position, then report
 * the item's index in originalItems.
 */
public final class CategorySelectListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final int position;
    public final CategoryItem item;
    public final int kind;

    public CategorySelectListener(CategoryAdapter owner, int position, CategoryItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Set the selected position and notify data set change
                owner.selectedPosition = this.position;
                owner.notifyDataSetChanged();
                // The search matches by id, so the first item with an equal id wins. The result is
                // -1 when the item is not in originalItems, and a null id throws.
                int originalPosition = 0;
                // Find the original position of the item in the original list
                while (true) {
                    ArrayList<CategoryItem> originalItems = owner.originalItems;
                    if (originalPosition >= originalItems.size()) {
                        originalPosition = -1;
                        break;
                    }
                    if (item.id.equals(originalItems.get(originalPosition).id)) {
                        break;
                    }
                    originalPosition++;
                }
                // Trigger the listener callback with the original position
                owner.listener.onPositionSelected(originalPosition);
                return;
            }
            default: {
                // Set the selected position and notify data set change
                owner.selectedPosition = this.position;
                owner.notifyDataSetChanged();
                int originalPosition = 0;
                // Find the original position of the item in the original list
                while (true) {
                    ArrayList<CategoryItem> originalItems = owner.originalItems;
                    if (originalPosition >= originalItems.size()) {
                        originalPosition = -1;
                        break;
                    }
                    if (item.id.equals(originalItems.get(originalPosition).id)) {
                        break;
                    }
                    originalPosition++;
                }
                // Trigger the listener callback with the original position
                owner.listener.onPositionSelected(originalPosition);
                return;
            }
        }
    }
}
