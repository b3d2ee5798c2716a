/*
 * Binds a list of RecentItem episodes to SeriesViewHolder rows for the series details screen. Each
 * bind loads the cover through Picasso, reads the saved watch percentage from DeviceAdapter to
 * drive a progress bar, and rescales a 1-10 rating onto stars. It then formats the duration, picks
 * a subtitle and attaches a ClickDispatcher built from this adapter and the holder. The cover,
 * progress, rating and duration steps each sit in their own try, so a bad value there only resets
 * its own view to a default.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.clicks.EpisodeClickHandler;
import app.database.DeviceAdapter;
import app.image.ImageLoadCallback;
import app.item.RecentItem;
import app.player.DeferredTask;
import app.ui.ViewInflater;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import lantevik.streambox.activity.DetailsSeriesActivity;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public final String defaultText;
    public final String categoryTitle;
    public final ArrayList items;
    public final EpisodeClickHandler listener;
    /**
     * Built from the activity in the constructor and queried once per bind for the stored seek
     * percentage.
     */
    public final DeviceAdapter watchHistory;

    public EpisodeAdapter(
            DetailsSeriesActivity activity,
            ArrayList items,
            String categoryTitle,
            String defaultText,
            EpisodeClickHandler listener
    ) {
        this.items = items;
        this.listener = listener;
        this.categoryTitle = categoryTitle;
        this.defaultText = defaultText;
        this.watchHistory = new DeviceAdapter(activity);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, and stable ids are not enabled here.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131558655, parent, false);
        return new SeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
        RecentItem episode = (RecentItem) items.get(position);

        // Load cover image
        try {
            String coverUrl = episode.cover;
            // The same task runs right away when there is no cover URL and is otherwise handed to
            // the Picasso load callback, so both paths get it.
            DeferredTask deferred = new DeferredTask(17, this, seriesViewHolder); // Runnable

            if (TextUtils.isEmpty(coverUrl)) {
                deferred.run();
            } else {
                RequestCreator request = Picasso.get().load(coverUrl);
                // Picasso's centerCrop needs a target size, so resize comes first: the cover is
                // scaled to fill 450 by 300 pixels and the overflow is cropped. The same drawable
                // serves as placeholder and error image.
                request.resize(450, 300);
                request.centerCrop();
                request.placeholder(2131231706);
                request.error(2131231706);
                request.into(seriesViewHolder.cover, new ImageLoadCallback(deferred, 3)); // Pass Runnable
            }
        } catch (Exception e) {
        }

        TextView titleView = seriesViewHolder.title;
        TextView durationView = seriesViewHolder.durationView;
        ProgressBar progressBar = seriesViewHolder.progressBar;
        String title = episode.title;
        String rating = episode.rating;

        titleView.setText(title);

        // Handle progress
        try {
            // Looked up under the "epi_seek" key with the episode's id and title; zero or a
            // negative value hides the bar, which matters for recycled rows that showed one
            // before.
            long progress = watchHistory.getSeekPercent("epi_seek", episode.id, episode.title);
            if (progress > 0) {
                progressBar.setVisibility(View.VISIBLE);
                // Narrowing to int must lose nothing: a value such as 45 sets the bar to 45, while
                // one beyond int range throws on purpose so the catch hides the bar.
                int progressVal = (int) progress;
                if (progress == progressVal) {
                    progressBar.setProgress(progressVal);
                } else {
                    throw new ArithmeticException();
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }

        // Handle rating
        try {
            // Worked values for the mapping below: "10" gives 5 stars, "8" gives (7 × 4 / 9) + 1 ≈
            // 4.11, and "1" gives 1. An empty rating becomes "0", giving about 0.56 stars. A null
            // or non-numeric rating throws and falls to 0 stars.
            float convertedRating = 0f;
            if (rating.isEmpty()) rating = "0";
            // Map a 1-10 score onto the 1-5 star scale
            convertedRating = (float) (!rating.isEmpty() ? ((Double.parseDouble(rating) - 1) * 4.0 / 9.0 + 1.0) : 0.0);
            seriesViewHolder.ratingBar.setRating(convertedRating);
        } catch (Exception e) {
            seriesViewHolder.ratingBar.setRating(0f);
        }

        // Set duration
        try {
            // Any failure in formatting the duration shows the literal "0".
            durationView.setText(FormatUtils.formatTimeDuration(episode.duration));
        } catch (Exception e) {
            durationView.setText("0");
        }

        // Set subtitle
        String subtitle = episode.subtitle;
        // The subtitle must not be null, because this step has no catch; an empty one is replaced
        // with the default text passed to the constructor.
        if (subtitle.isEmpty()) subtitle = defaultText;
        seriesViewHolder.subtitleView.setText(subtitle);

        // Set item click
        ClickDispatcher clickDispatcher = new ClickDispatcher(13, this, seriesViewHolder);
        // Clicks are taken on the row's container, not on the whole item view.
        seriesViewHolder.container.setOnClickListener(clickDispatcher);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
