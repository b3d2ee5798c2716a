package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Random;

import app.clicks.ClickDispatcher;
import app.player.ActionDispatcher;
import image.ImageLoader;
import image.ImageRequest;
import model.ChannelItem;
import lantevik.streambox.R;
import recycler.ClickPosition;
import recycler.ContextHolder;
import ui.ViewInflater;
import util.AppConstants;

/**
 * Grid adapter for channel icons. Every cell is a square whose side is one grid column width.
 */
public final class PosterAdapter2 extends ContextHolder {

    public final ArrayList<ChannelItem> items;
    public final ActionDispatcher listener;
    public final boolean isTv;
    public final int columnWidth;

    public PosterAdapter2(Context context, ArrayList<ChannelItem> arrayList, ActionDispatcher movieAdapter) {
        this.items = arrayList;
        this.listener = movieAdapter;
        isTv = DeviceUtils.isTvBox(context);
        // The width assumes 8 columns on a TV box and 6 elsewhere, so cells are narrower on TV.
        columnWidth = DeviceUtils.getColumnWidth(context, isTv ? 8 : 6, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @NonNull
    @Override
    public ClickPosition onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageCardViewHolder(ViewInflater.inflate(viewGroup, R.layout.custom_cell_channel, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ClickPosition clickPosition, int i) {
        ImageCardViewHolder cardViewHolder = (ImageCardViewHolder) clickPosition;
        ChannelItem item = items.get(i);

        cardViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image and its container get the same square size on every bind, so a reused cell
        // never keeps another item's size.
        cardViewHolder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));
        cardViewHolder.layoutView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));
        try {
            // A null or empty icon skips the loader and shows the drawable that also serves as
            // placeholder and error image.
            if (item.icon != null && !item.icon.isEmpty()) {
                ImageRequest load = ImageLoader.get().load(item.icon);
                // On TV the decode size follows the column width. Elsewhere it is fixed at 300 by
                // 300 pixels, whatever the column width is.
                load.builder.resize(isTv ? columnWidth :  300, isTv ? columnWidth : 300);
                load.centerCrop();
                load.noFade = true;
                load.placeholder(2131099686);
                load.error(2131099686);
                load.into(cardViewHolder.imageView, null);
            }else {
                cardViewHolder.imageView.setImageResource(2131099686);
            }
        } catch (Exception e) {
            // reads the shared Random; the value is not used
            Random random = AppConstants.random;
        }

        // Kind 18 selects which branch ClickDispatcher runs for this adapter.
        cardViewHolder.layoutView.setOnClickListener(new ClickDispatcher(18, this, cardViewHolder));
    }
}
