/*
 * Shows either a grid of square channel posters or a list of radio options; the mode is set by the
 * constructor used. In poster mode the constructor works out columnWidth, each item's position is
 * its stable id, posters load through Glide, and clicks go to a ClickDispatcher of kind 8 with the
 * holder. In radio mode columnWidth holds the selected option id, the option with that id is
 * checked, and clicks go to a ClickDispatcher of kind 19 with the holder. Recycled poster holders
 * have their pending image request cleared.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.clicks.ClickDispatcher;
import app.item.ChannelItem;
import app.model.OptionItem;
import app.ui.ViewInflater;
import lantevik.streambox.R;

import java.util.ArrayList;

/**
 * Mode 0 is a poster grid and 1 is a radio list, chosen by constructor. listenerOrTvBox holds the
 * callback in mode 0 and a Boolean in mode 1, so the TV checks only pass in mode 1.
 */
public final class PosterAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;
    public final Object listenerOrTvBox;

    public final ArrayList items;
    /**
     * A pixel width in mode 0, and the selected option's id in mode 1.
     */
    public int columnWidth;

    public PosterAdapter3(Context context, ArrayList items,
                          SelectionCallback listener) {
        this.mode = 0;
        this.items = items;
        this.listenerOrTvBox = listener;
        int columns;
        if (DeviceUtils.isTvBox(context)) {
            columns = 8;
        } else {
            columns = 7;
        }
        // Width for a row of 8 posters on a TV box or 7 elsewhere; every poster is a square of
        // this size.
        columnWidth = DeviceUtils.getColumnWidth(context, columns, 0);
        // Turned on only in poster mode, so RecyclerView uses the ids from getItemId for this
        // mode.
        setHasStableIds(true);
    }

    public PosterAdapter3(Context context, ArrayList items, int selectedId) {
        this.mode = 1;
        this.items = items;
        this.columnWidth = selectedId;
        this.listenerOrTvBox = Boolean.valueOf(DeviceUtils.isTvBox(context));
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                // The id is the position itself, so an item's id changes when an earlier item is
                // removed or the list is reordered.
                return position;
            default:
                // Radio mode never turns on stable ids, so the default is used.
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                PosterViewHolder2 posterViewHolder2 = (PosterViewHolder2) viewHolder;
                ChannelItem channelItem = (ChannelItem) this.items.get(position);

                // The image and the card view are both sized columnWidth by columnWidth, so the
                // clickable card view covers the whole square poster.
                posterViewHolder2.posterImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                posterViewHolder2.posterImage.setLayoutParams(
                        new RelativeLayout.LayoutParams(this.columnWidth, this.columnWidth));
                posterViewHolder2.cardView.setLayoutParams(
                        new RelativeLayout.LayoutParams(this.columnWidth, this.columnWidth));

                if (channelItem.name.isEmpty()) {
                    posterViewHolder2.titleText.setVisibility(View.GONE);
                } else {
                    posterViewHolder2.titleText.setVisibility(View.VISIBLE);
                    posterViewHolder2.titleText.setText(channelItem.name);
                }
                // The details block is always hidden in this mode.
                posterViewHolder2.detailLayout.setVisibility(View.GONE);

                // Any exception while setting the image is ignored, and binding goes on to set the
                // click listener.
                try {
                    // A null or empty icon uses the placeholder without starting a Glide request.
                    if (channelItem.icon == null || channelItem.icon.isEmpty()) {
                        posterViewHolder2.posterImage.setImageResource(R.drawable.placeholder);
                    } else {
                        ImageHelperView imageHelperView = posterViewHolder2.posterImage;

                        // The placeholder shows while loading and again if loading fails.
                        Glide.with(imageHelperView.getContext())
                                .load(channelItem.icon)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(imageHelperView);
                    }
                } catch (Exception e) {
                }
                posterViewHolder2.cardView.setOnClickListener(
                        new ClickDispatcher(8, this, posterViewHolder2));
                return;
            default:
                RadioHolder radioHolder = (RadioHolder) viewHolder;
                OptionItem option = (OptionItem) this.items.get(position);

                radioHolder.radioButton.setText(option.title);
                // Rows whose id does not match are unchecked on purpose, since a recycled radio
                // button could still hold an old check.
                radioHolder.radioButton.setChecked(this.columnWidth == option.id);
                // Focus follows the checked option only on TV boxes.
                if (Boolean.TRUE.equals(this.listenerOrTvBox) && this.columnWidth == option.id) {
                    radioHolder.radioButton.requestFocus();
                }
                radioHolder.radioButton.setOnClickListener(new ClickDispatcher(19, this, radioHolder));
                return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                View posterView = ViewInflater.inflate(viewGroup, R.layout.item_poster5, viewGroup, false);
                return new PosterViewHolder2(posterView);
            default:
                View radioView = ViewInflater.inflate(viewGroup, R.layout.item_radio, viewGroup, false);
                return new RadioHolder(radioView);
        }
    }

    /**
     * In poster mode Glide's request for the recycled image view is cleared. A null view is rejected
     * first with IllegalArgumentException.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        switch (this.mode) {
            case 0:
                PosterViewHolder2 holder = (PosterViewHolder2) viewHolder;
                super.onViewRecycled(holder);
                ImageHelperView posterImage = holder.posterImage;
                if (posterImage == null) {
                    throw new IllegalArgumentException("view cannot be null.");
                }
                // Clearing stops any pending load for this view, so a reused holder does not show
                // the old poster when a late load finishes.
                Glide.with(posterImage.getContext()).clear(posterImage);
                return;
            default:
                super.onViewRecycled(viewHolder);
                return;
        }
    }
}
