/*
 * Handles the buttons of the movie details screen, each listener tied to one action by its kind.
 * Back and the favourite toggle act at once. Every other kind first needs activity.videoUrl. It
 * then either starts DownloadService with the stream's data, or records the movie in
 * "recent_movie" and opens ExoPlayerActivity as a "movie" player.
 */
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
        // Kinds 1 and 6 don't need the stream URL, so they are handled before the null check.
        switch (kind) {
            case 1:
                activity.finish();
                return;
            case 6:
                // The icon is set to match the new state: the remove icon after inserting, the add
                // icon after removing.
                if (activity.deviceAdapter.checkExists("fav_movie", activity.streamId)) {
                    activity.deviceAdapter.removeItem("fav_movie", activity.streamId);
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorites_add);
                } else {
                    activity.deviceAdapter.insertItem("fav_movie", new MovieItem(activity.streamId, activity.streamName, activity.streamIcon, activity.streamRating), 0);
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorites_remove);
                }
                return;
            default:
        }
        if (activity.videoUrl == null) {
            Toast.makeText(activity, activity.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 3 || kind == 7) {
            // Without storage permission nothing starts. The Boolean is compared against TRUE, so
            // a null result counts as refused.
            if (Boolean.TRUE.equals(activity.checkStoragePermission())) {
                activity.startService(new Intent(activity, DownloadService.class).putExtra("url", activity.videoUrl).putExtra("name", activity.streamName)
                        .putExtra("stream_id", activity.streamId).putExtra("image", activity.streamIcon));
                activity.updateDownloadProgress();
            }
            return;
        }
        // Kind 5 resets the stored "movie_seek" entry for this stream to 0, 0. Kinds 2 and 4 keep
        // whatever position is stored.
        if (kind == 5) {
            activity.deviceAdapter.addSeekPosition("movie_seek", activity.streamId, activity.streamName, 0, 0);
        }
        activity.deviceAdapter.insertItem("recent_movie", new MovieItem(activity.streamId, activity.streamName, activity.streamIcon, activity.streamRating), 0);
        activity.startActivity(new Intent(activity, ExoPlayerActivity.class).putExtra("player_type", "movie")
                .putExtra("video_name", activity.streamName).putExtra("video_url", activity.videoUrl).putExtra("stream_id", activity.streamId));
    }
}
