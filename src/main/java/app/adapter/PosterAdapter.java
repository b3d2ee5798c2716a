package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

import app.item.ChannelItem;
import app.ui.ViewInflater;
import app.util.AppConstants;

/**
 * Lists ChannelItem entries, each showing a name and a logo.
 */
public final class PosterAdapter extends X1.D_2 {

    public final ArrayList items;

    public PosterAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public X1.d0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131558654, parent, false);
        PosterViewHolder viewHolder = new PosterViewHolder(view);
        viewHolder.imageView = view.findViewById(2131362238);
        viewHolder.titleView = view.findViewById(2131362241);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(X1.d0_2 holder, int position) {
        PosterViewHolder posterViewHolder = (PosterViewHolder) holder;
        ChannelItem movieItem = (ChannelItem) items.get(position);

        posterViewHolder.titleView.setText(movieItem.name);

        // Any exception from loading the logo is swallowed. The name has already been set by then.
        try {
            loadImage(movieItem.logo, posterViewHolder.imageView);
        } catch (Exception e) {
            Random random = AppConstants.RANDOM;
        }
    }

    private void loadImage(String url, ImageView imageView) {
        try {
            // A null or empty logo URL shows a fixed drawable instead of starting a request.
            if (url != null && !url.isEmpty()) {
                m7.z_2 request = m7.u_2.d().e(url);
                // The logo is requested resized to 300 by 300.
                request.b.a(300, 300);
                request.a();
                request.g(2131099686);
                request.c(2131099686);
                request.e(imageView, null);
            } else {
                imageView.setImageResource(2131230886);
            }
        } catch (Exception e) {
            Random random = AppConstants.RANDOM;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
