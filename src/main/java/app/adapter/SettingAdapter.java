/*
 * Grid adapter that turns each SettingItem into a GridHolder cell showing its title and icon. The
 * cell is sized to a column width from DeviceUtils and a height of 60 percent of that width. Each
 * tap is handled by a PositionClickListener built with this adapter, the item and its position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.nemosofts.utils.DeviceUtils;

import java.util.ArrayList;

import lantevik.streambox.R;
import lantevik.streambox.activity.SettingActivity;
import app.listener.ClickListener;
import common.PositionClickListener;
import app.item.SettingItem;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ViewInflater;

public final class SettingAdapter extends RecyclerView.Adapter {

    public final ArrayList<SettingItem> items;
    public final ClickListener listener;
    public final int itemHeight;
    public final int columnWidth;

    public SettingAdapter(SettingActivity activity, ArrayList<SettingItem> items, ClickListener listener) {
        this.items = items;
        this.listener = listener;
        columnWidth = DeviceUtils.getColumnWidth(activity, 4,0);
        // For example, a width of 250 gives a height of 150; the cast truncates, so a width of 251
        // also gives 150.
        itemHeight = (int) (columnWidth * 0.6d);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridHolder holder = (GridHolder) viewHolder;
        SettingItem item = items.get(position);
        holder.label.setText(item.title);

        holder.container.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth,itemHeight));

        try {
            // Any exception from setting the icon is caught, so the click handler below is still
            // attached.
            holder.icon.setImageResource(item.iconRes);
        } catch (Exception e) {
        }
        holder.container.setOnClickListener(new PositionClickListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = ViewInflater.inflate(viewGroup,R.layout.item_grid, viewGroup, false);
        GridHolder holder = new GridHolder(v);
        // GridHolder leaves these views unset, so they are assigned here, right after construction
        // and before any bind reads them.
        holder.container = v.findViewById(R.id.ll_grid);
        holder.label = v.findViewById(R.id.txt_grid);
        holder.icon = v.findViewById(R.id.img_grid);
        return holder;
    }
}
