package common;

import android.view.View;

import app.adapter.SettingAdapter;
import app.item.SettingItem;

/** A settings tile tap: hands the tile's position to the adapter's ClickListener. */
public class PositionClickListener implements View.OnClickListener {
    public final SettingAdapter adapter;
    public final SettingItem item;
    public final int position;

    public PositionClickListener(SettingAdapter adapter, SettingItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
