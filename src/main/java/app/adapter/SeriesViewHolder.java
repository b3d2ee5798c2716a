/*
 * Caches an episode row's cover, title, rating bar, duration, subtitle, container and progress
 * bar, each looked up by id once in the constructor. All are final, so EpisodeAdapter only changes
 * their contents and visibility when binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class SeriesViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final RatingBar ratingBar;
    public final TextView durationView;
    public final TextView subtitleView;
    public final ImageView cover;
    public final ProgressBar progressBar;
    public final RelativeLayout container;

    public SeriesViewHolder(View itemView) {
        super(itemView);

        cover = itemView.findViewById(2131362242);
        title = itemView.findViewById(2131362874);
        ratingBar = itemView.findViewById(2131362618);
        durationView = itemView.findViewById(2131362866);
        subtitleView = itemView.findViewById(2131362895);
        container = itemView.findViewById(2131362644);
        progressBar = itemView.findViewById(2131362607);
    }

}
