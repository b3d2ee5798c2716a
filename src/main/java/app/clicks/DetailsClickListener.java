package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.item.MovieItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.ExoPlayerActivity;

/**
 * Buttons of the movie details: 1 back, 2 and 4 play (resuming), 5 play from the start, 6 add to or
 * remove from favourites, 3 and 7 download.
 */
public class DetailsClickListener implements View.OnClickListener {
    public final DetailsMovieActivity activity;
    public final int kind;

    public DetailsClickListener(DetailsMovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        DetailsMovieActivity a = activity;
        switch (kind) {
            case 1:
                a.finish();
                return;
            case 6:
                if (a.deviceAdapter.checkExists("fav_movie", a.streamId)) {
                    a.deviceAdapter.removeItem("fav_movie", a.streamId);
                    a.favoriteButton.setImageResource(R.drawable.ic_favorites_add);
                } else {
                    a.deviceAdapter.insertItem("fav_movie", new MovieItem(a.streamId, a.streamName, a.streamIcon, a.streamRating), 0);
                    a.favoriteButton.setImageResource(R.drawable.ic_favorites_remove);
                }
                return;
            default:
        }
        if (a.videoUrl == null) {
            Toast.makeText(a, a.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 3 || kind == 7) {
            if (Boolean.TRUE.equals(a.checkStoragePermission())) {
                a.startService(new Intent(a, DownloadService.class).putExtra("url", a.videoUrl).putExtra("name", a.streamName)
                        .putExtra("stream_id", a.streamId).putExtra("image", a.streamIcon));
                a.updateDownloadProgress();
            }
            return;
        }
        if (kind == 5) {
            a.deviceAdapter.addSeekPosition("movie_seek", a.streamId, a.streamName, 0, 0);
        }
        a.deviceAdapter.insertItem("recent_movie", new MovieItem(a.streamId, a.streamName, a.streamIcon, a.streamRating), 0);
        a.startActivity(new Intent(a, ExoPlayerActivity.class).putExtra("player_type", "movie")
                .putExtra("video_name", a.streamName).putExtra("video_url", a.videoUrl).putExtra("stream_id", a.streamId));
    }
}
