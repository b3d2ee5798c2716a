/*
 * Shows a grid of poster cards in two modes, fixed by which listener type the constructor
 * receives. With a PositionListener (mode 0) the items are MovieItem values bound to
 * MovieCardViewHolder. With an OnItemSelectListener (mode 1) they are ChannelItem2 values bound to
 * PosterHolder. Both modes share one layout, a card size computed once from the screen (8 columns
 * on a TV box, 7 otherwise, height 1.15 × width), and a stored setting that shows or hides titles.
 * Posters load through Glide at half the card size, and onViewRecycled clears the Glide request so
 * a reused card does not receive a late image meant for its previous item.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.analytics.AnalyticsTracker;
import app.clicks.ClickDispatcher;
import app.item.ChannelItem2;
import app.item.MovieItem;
import app.ui.ViewInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class MovieCardAdapter extends RecyclerView.Adapter {

    /**
     * Holds MovieItem values in mode 0 and ChannelItem2 values in mode 1.
     */
    public final ArrayList items;
    /**
     * Typed Object because it holds either a PositionListener or an OnItemSelectListener, matching
     * kind.
     */
    public final Object listener;

    public final int columnWidth;
    /**
     * Truncated to int: a 200-pixel column gives 230, and a 201-pixel column gives 231 (from
     * 231.15).
     */
    public final int cardHeight;
    /**
     * Read once in the constructor, so a change to the setting only shows up in a newly built
     * adapter.
     */
    public final Boolean showTitles;
    /**
     * Set by the constructor: 0 for movies and 1 for channels; every override branches on it.
     */
    public final int kind;

    public MovieCardAdapter(Context context, ArrayList items, PositionListener listener) {
        kind = 0;
        this.items = items;
        this.listener = listener;

        boolean isTv = DeviceUtils.isTvBox(context);

        AnalyticsTracker analyticsTracker = new AnalyticsTracker(context);
        // Both constructors read the same private preferences file, so both modes follow one title
        // setting.
        SharedPreferences sharedPref = context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Titles are shown unless the key exists and is false.
        showTitles = sharedPref.getBoolean("ui_card_title", true);

        int column = isTv ? 8 : 7;
        // The column count is passed to DeviceUtils, which returns the width of one column in
        // pixels.
        columnWidth = DeviceUtils.getColumnWidth(context, column, 0);
        cardHeight = (int) (columnWidth * 1.15);

        // Ids are the positions (see getItemId), so an id keeps naming the same item only while
        // items stay at fixed positions.
        setHasStableIds(true);
    }

    /**
     * Mode-1 twin of the constructor above; it differs only in listener type and kind.
     */
    public MovieCardAdapter(Context context, ArrayList items, OnItemSelectListener listener) {
        kind = 1;
        this.items = items;
        this.listener = listener;

        boolean isTv = DeviceUtils.isTvBox(context);

        AnalyticsTracker analyticsTracker = new AnalyticsTracker(context);
        SharedPreferences sharedPref = context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        showTitles = sharedPref.getBoolean("ui_card_title", true);

        int column = isTv ? 8 : 7;
        columnWidth = DeviceUtils.getColumnWidth(context, column, 0);
        cardHeight = (int) (columnWidth * 1.15);

        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        switch (kind) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                View view = ViewInflater.inflate(parent, 2131558658, parent, false);
                return new MovieCardViewHolder(view);
            default:
                // Both modes inflate the same layout, so either holder class finds the same child
                // ids.
                View outView = ViewInflater.inflate(parent, 2131558658, parent, false);
                return new PosterHolder(outView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                MovieCardViewHolder movieViewHolder = (MovieCardViewHolder) holder;
                MovieItem movie = (MovieItem) items.get(position);

                movieViewHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Fixed card sizes are applied on every bind. The card gets its own params
                // instance so the two views do not share one object.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(columnWidth, cardHeight);
                ImageHelperView imageView = movieViewHolder.poster;
                imageView.setLayoutParams(layoutParams);

                layoutParams = new RelativeLayout.LayoutParams(columnWidth, cardHeight);
                View card = movieViewHolder.cardView;
                card.setLayoutParams(layoutParams);

                // When titles are hidden, the text is still set, so turning the setting back on
                // needs only a new adapter, not new data.
                movieViewHolder.titleText.setVisibility(Boolean.TRUE.equals(showTitles) ? View.VISIBLE : View.GONE);
                movieViewHolder.titleText.setText(movie.name);

                // The rating must be non-null: this check sits outside the try, and a null throws
                // here.
                String rating = movie.rating;
                // Only an exact "0" hides the rating container. An empty rating goes to the else
                // branch and shows empty text. A recycled holder gets the container back.
                if (!rating.isEmpty() && rating.equals("0")) {
                    movieViewHolder.ratingContainer.setVisibility(View.GONE);
                } else {
                    movieViewHolder.ratingContainer.setVisibility(View.VISIBLE);
                    movieViewHolder.ratingText.setText(rating);
                }

                try {
                    String poster = movie.icon;

                    // A null or empty URL sets the placeholder directly instead of starting a
                    // Glide request.
                    if (poster != null && !poster.isEmpty()) {
                        RequestManager requestManager =
                                Glide.with(imageView.getContext());
                        RequestBuilder<Drawable> request =
                                requestManager.asDrawable()
                                        .load(poster)
                                        .override(columnWidth / 2, cardHeight / 2);

                        int placeholderImage = 2131231708;
                        // The same drawable is used while loading and on failure.
                        request.transform(new CenterCrop())
                                .placeholder(placeholderImage)
                                .error(placeholderImage)
                                .into(imageView);
                    } else {
                        int placeholderImage = 2131231708;
                        imageView.setImageResource(placeholderImage);
                    }
                } catch (Exception e) {
                }

                // The click is attached to the card view, not the whole item, with code 15 for the
                // movie mode.
                ClickDispatcher clickDispatcher = new ClickDispatcher(15, this, movieViewHolder);
                card.setOnClickListener(clickDispatcher);
                break;
            default:
                PosterHolder posterViewHolder = (PosterHolder) holder;
                ChannelItem2 channel = (ChannelItem2) items.get(position);

                posterViewHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(columnWidth, cardHeight);
                ImageHelperView img = posterViewHolder.poster;
                img.setLayoutParams(params);

                params = new RelativeLayout.LayoutParams(columnWidth, cardHeight);
                View view = posterViewHolder.cardView;
                view.setLayoutParams(params);

                posterViewHolder.nameText.setVisibility(Boolean.TRUE.equals(showTitles) ? View.VISIBLE : View.GONE);
                posterViewHolder.nameText.setText(channel.name);

                String rate = channel.rating;
                // Same rule as the movie branch: only an exact "0" hides the rating.
                if (!rate.isEmpty() && rate.equals("0")) {
                    posterViewHolder.ratingContainer.setVisibility(View.GONE);
                } else {
                    posterViewHolder.ratingContainer.setVisibility(View.VISIBLE);
                    posterViewHolder.ratingText.setText(rate);
                }

                try {
                    String logoUrl = channel.cover;

                    if (logoUrl != null && !logoUrl.isEmpty()) {
                        RequestManager requestManager =
                                Glide.with(img.getContext());
                        RequestBuilder<Drawable> req =
                                requestManager.asDrawable()
                                        .load(logoUrl)
                                        .override(columnWidth / 2, cardHeight / 2);

                        int defaultLogo = 2131231708;
                        req.transform(new CenterCrop())
                                .placeholder(defaultLogo)
                                .error(defaultLogo)
                                .into(img);
                    } else {
                        img.setImageResource(2131231708);
                    }
                } catch (Exception e) {
                }

                // Item click
                ClickDispatcher clickListener = new ClickDispatcher(22, this, posterViewHolder);
                // This mode uses code 22 where the movie branch uses 15.
                view.setOnClickListener(clickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (kind) {
            case 0:
                MovieCardViewHolder movieHolder = (MovieCardViewHolder) holder;
                super.onViewRecycled(movieHolder);

                RequestManager glideManager =
                        Glide.with(movieHolder.poster.getContext());
                glideManager.clear(movieHolder.poster);
                break;
            default:
                PosterHolder posterHolder = (PosterHolder) holder;
                super.onViewRecycled(posterHolder);

                ImageHelperView view = posterHolder.poster;

                // In mode 1 a missing poster view throws IllegalArgumentException instead of being
                // passed to Glide.
                if (view == null) {
                    throw new IllegalArgumentException("view cannot be null.");
                } else {
                    Glide.with(view.getContext()).clear(view);
                }
                break;
        }
    }
}
