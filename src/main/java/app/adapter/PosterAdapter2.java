/*
 * Grid adapter that shows each channel's icon in a square card. The constructor passes 8 on a TV
 * box, or 6 otherwise, to DeviceUtils.getColumnWidth. Every bind sizes the poster and card to that
 * width and loads the icon with Picasso. Taps go to a ClickDispatcher with code 18, together with
 * this adapter and the holder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.DeviceUtils;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.player.ActionDispatcher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.item.ChannelItem;
import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ViewInflater;

public final class PosterAdapter2 extends RecyclerView.Adapter {

    public final ArrayList<ChannelItem> items;
    public final ActionDispatcher listener;
    public final boolean isTv;
    public final int columnWidth;

    public PosterAdapter2(Context context, ArrayList<ChannelItem> items, ActionDispatcher listener) {
        this.items = items;
        this.listener = listener;
        isTv = DeviceUtils.isTvBox(context);
        columnWidth = DeviceUtils.getColumnWidth(context, isTv ? 8 : 6, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Each position doubles as its item id.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ImageCardViewHolder(ViewInflater.inflate(viewGroup, R.layout.custom_cell_channel, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageCardViewHolder cardViewHolder = (ImageCardViewHolder) viewHolder;
        ChannelItem item = items.get(position);

        cardViewHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Poster and card both get square layout params of columnWidth on each side, which replace
        // those from the inflated layout.
        cardViewHolder.poster.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));
        cardViewHolder.cardView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));
        // An exception thrown while starting the load is caught and ignored, so the bind still
        // goes on to attach the click handler below.
        try {
            if (item.icon != null && !item.icon.isEmpty()) {
                RequestCreator request = Picasso.get().load(item.icon);
                // On a TV box the bitmap is decoded at the cell size; elsewhere it is fixed at 300
                // by 300 pixels, and centerCrop then fills that size.
                request.resize(isTv ? columnWidth :  300, isTv ? columnWidth : 300);
                request.centerCrop();
                request.noFade();
                request.placeholder(2131099686);
                request.error(2131099686);
                request.into(cardViewHolder.poster, null);
            }else {
                // A null or empty icon shows the same resource that serves as placeholder, with no
                // Picasso request.
                cardViewHolder.poster.setImageResource(2131099686);
            }
        } catch (Exception e) {
        }

        cardViewHolder.cardView.setOnClickListener(new ClickDispatcher(18, this, cardViewHolder));
    }
}
