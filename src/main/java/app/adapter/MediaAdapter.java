/*
 * The mode is fixed at construction and picks the row layout (LAYOUTS), the holder type, the cast
 * applied to each item and the click code (CLICKS), so these must stay aligned by index.
 * onCreateViewHolder and onBindViewHolder switch on the same mode and assume every item matches
 * it. The static helpers tmdbImage and load are also used by other adapters to build poster URLs
 * and to fill image views, with a default picture when there is none.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.item.CastMember;
import app.item.GalleryItem;
import app.item.PlayerItem;
import app.item.SettingItem;
import lantevik.streambox.R;

/**
 * A list whose rows depend on the mode: 0 clear-data options (SettingItem), 1 a movie's cast
 * (CastMember), 2 notifications (shown by their text), 3 the login-method menu (PlayerItem),
 * 4 gallery images (GalleryItem). A tap goes to ClickDispatcher 11, 16, 17, 21 or 25.
 */
public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by mode. A new entry needs a matching entry in CLICKS and a case in both switches,
     * and a mode of 5 or more throws ArrayIndexOutOfBoundsException here.
     */
    private static final int[] LAYOUTS = {R.layout.row_icon_title, R.layout.row_cast, R.layout.row_info,
            R.layout.row_player_option, R.layout.row_gallery};
    /**
     * The click code given to ClickDispatcher for each mode; for example, mode 2 gives 17.
     */
    private static final int[] CLICKS = {11, 16, 17, 21, 25};
    public final ArrayList items;
    /**
     * Not read in this class. ClickDispatcher receives the whole adapter and can reach it from
     * there.
     */
    public final Object handler;
    public final int mode;

    public MediaAdapter(ArrayList items, Object handler, int mode) {
        this.items = items;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of one adapter uses its mode's layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[mode], parent, false);
        switch (mode) {
            case 0:
                return new ImageCardHolder(view);
            case 1:
                return new ChannelViewHolder(view);
            case 2:
                // Modes 2 and 4 fill their holder's view fields here, after the holder is
                // constructed.
                InfoViewHolder info = new InfoViewHolder(view);
                info.container = view.findViewById(R.id.row_container);
                info.titleView = view.findViewById(R.id.row_title);
                info.timeView = view.findViewById(R.id.row_time);
                info.durationView = view.findViewById(R.id.row_duration);
                return info;
            case 3:
                return new IconRowHolder(view);
            // Mode 4 lands here, because the LAYOUTS lookup above already throws for any mode
            // above 4.
            default:
                EmptyViewHolder image = new EmptyViewHolder(view);
                image.itemLayout = view.findViewById(R.id.row_container);
                image.posterImage = view.findViewById(R.id.row_image);
                return image;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        View clickable;
        switch (mode) {
            case 0:
                ImageCardHolder tile = (ImageCardHolder) holder;
                tile.title.setText(((SettingItem) item).title);
                tile.icon.setImageResource(((SettingItem) item).iconRes);
                clickable = tile.container;
                break;
            case 1:
                ChannelViewHolder cast = (ChannelViewHolder) holder;
                cast.title.setText(((CastMember) item).name);
                // A cast image stored as the literal text "null" counts as absent, so the default
                // logo shows. Otherwise the path is joined to size w185; for example, "/abc.jpg"
                // becomes ".../t/p/w185/abc.jpg".
                load(cast.poster, "null".equals(((CastMember) item).imageUrl) ? null
                        : tmdbImage("w185", ((CastMember) item).imageUrl));
                clickable = cast.container;
                break;
            case 2:
                InfoViewHolder info = (InfoViewHolder) holder;
                // The text comes from String.valueOf, so the item's own toString decides what
                // shows, and a null item shows "null".
                info.titleView.setText(String.valueOf(item));
                clickable = info.container;
                break;
            case 3:
                IconRowHolder row = (IconRowHolder) holder;
                row.title.setText(((PlayerItem) item).name);
                row.primaryIcon.setImageResource(((PlayerItem) item).iconRes);
                clickable = row.actionRow;
                break;
            default:
                EmptyViewHolder image = (EmptyViewHolder) holder;
                load(image.posterImage, tmdbImage("w300", ((GalleryItem) item).path));
                clickable = image.itemLayout;
        }
        // A new listener is attached on every bind. It carries this adapter and the holder, so the
        // handler can reach items, mode and the row.
        clickable.setOnClickListener(new ClickDispatcher(CLICKS[mode], this, holder));
    }

    /** TMDB's image host; setting streambox.tmdb.images points it at another server (the local stand-in). */
    static String tmdbImage(String size, String path) {
        // Joins base, size and path with no separator, so the path must start with "/" and a
        // replacement base must end with "/".
        return System.getProperty("streambox.tmdb.images", "https://image.tmdb.org/t/p/") + size + path;
    }

    static void load(ImageView view, String url) {
        // A null or empty URL sets the default logo directly, without Glide. Otherwise the same
        // drawable is the placeholder while loading and the fallback on error.
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.channel_logo_default);
        } else {
            Glide.with(view.getContext()).load(url).placeholder(R.drawable.channel_logo_default)
                    .error(R.drawable.channel_logo_default).into(view);
        }
    }
}
