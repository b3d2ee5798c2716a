/*
 * Binds ChannelItem values to PosterViewHolder cells, each showing the channel's name and its icon
 * loaded through Picasso. GuideAdapter creates a fresh instance for every logo row it binds,
 * passing that row's channel list.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.item.ChannelItem;
import app.ui.ViewInflater;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PosterAdapter extends RecyclerView.Adapter {

    public final ArrayList items;

    public PosterAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131558654, parent, false);
        PosterViewHolder viewHolder = new PosterViewHolder(view);
        // PosterViewHolder's constructor looks nothing up, so both views are found and assigned
        // here.
        viewHolder.imageView = view.findViewById(2131362238);
        viewHolder.titleView = view.findViewById(2131362241);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterViewHolder posterViewHolder = (PosterViewHolder) holder;
        ChannelItem channel = (ChannelItem) items.get(position);

        posterViewHolder.titleView.setText(channel.name);

        try {
            loadImage(channel.icon, posterViewHolder.imageView);
        } catch (Exception e) {
        }
    }

    private void loadImage(String url, ImageView imageView) {
        try {
            // A null or empty URL shows a fixed drawable instead of starting a Picasso load.
            if (url != null && !url.isEmpty()) {
                RequestCreator request = Picasso.get().load(url);
                // Picasso's centerCrop needs a target size, so the icon is resized to fill 300 by
                // 300 first.
                request.resize(300, 300);
                request.centerCrop();
                // Loading and failed loads share one resource, which differs from the one used
                // when there is no URL.
                request.placeholder(2131099686);
                request.error(2131099686);
                // No callback is passed, so nothing is told when the load finishes or fails.
                request.into(imageView, null);
            } else {
                imageView.setImageResource(2131230886);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
