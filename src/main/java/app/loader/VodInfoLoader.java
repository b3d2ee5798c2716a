/*
 * Shows the screen's progress dialog, then fetches the movie in doInBackground, keeping the info
 * object and the container extension in fields. onPostExecute then fills the DetailsMovieActivity
 * views from those fields. The returned "1" or "0" is the only signal between the two phases, so
 * info is read only after a success. A TMDB id, when present, starts the cast load and links the
 * poster to the gallery.
 */
package app.loader;

import android.content.Intent;
import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import app.clicks.StreamLoadTask;
import app.helper.ConfigHelper;
import app.network.ApiRequest;
import app.util.AppConstants;
import app.util.BackgroundTask;
import library.version.TaskDispatcher;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.GalleryActivity;

/**
 * Loads a movie's details (player_api.php get_vod_info) into the details screen, keeps its stream
 * URL for the play buttons and then loads the cast by the movie's TMDB id.
 */
public class VodInfoLoader extends BackgroundTask {
    public final DetailsMovieActivity activity;
    public final TaskDispatcher dispatcher;
    public final ApiRequest request;
    private JSONObject info;
    /**
     * Used in the play URL when the answer has no movie_data or an empty container_extension.
     */
    private String extension = "mp4";

    public VodInfoLoader(DetailsMovieActivity activity, TaskDispatcher dispatcher, ApiRequest request) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    public String doInBackground() {
        try {
            JSONObject answer = new JSONObject(AppConstants.sendRequest(
                    new ConfigHelper(activity, 16).getApiUrl("player_api.php"), request));
            // getJSONObject throws when "info" is missing or is not an object, which lands in the
            // catch and yields "0"; movie_data is optional.
            info = answer.getJSONObject("info");
            JSONObject data = answer.optJSONObject("movie_data");
            if (data != null && !data.optString("container_extension").isEmpty()) {
                extension = data.optString("container_extension");
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        // The answer can arrive after the user has left; a finishing screen's views are left
        // alone, and its dialog is not dismissed.
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        activity.titleText.setText(activity.streamName);
        activity.ratingText.setText(activity.streamRating);
        if (!"1".equals(status)) {
            // No info (an unknown id or a failed request): no details and nothing to play.
            activity.contentLayout.setVisibility(View.GONE);
            Toasty.makeText(activity, activity.getString(lantevik.streambox.R.string.no_data_found), 0);
            return;
        }
        ConfigHelper settings = new ConfigHelper(activity, 16);
        // Built as movie/user/password/id.extension, e.g. stream 42 with extension mkv gives
        // movie/name/pass/42.mkv under the API base.
        activity.videoUrl = settings.getApiUrl("movie/" + settings.getUserName() + "/" + settings.getUserPassword()
                + "/" + activity.streamId + "." + extension);
        // The panel's rating (0-10) as text and as five stars (a dim star is an unearned one).
        String rating = info.optString("rating", activity.streamRating);
        activity.ratingText.setText(rating);
        double stars = 0;
        try {
            // The rating is halved, e.g. "7.6" gives 3.8, which rounds to 4 lit stars; a
            // non-numeric rating leaves 0, so all five stay dim.
            stars = Double.parseDouble(rating) / 2;
        } catch (NumberFormatException ignored) {
        }
        android.widget.ImageView[] starViews = {activity.ratingStar1, activity.ratingStar2, activity.ratingStar3,
                activity.ratingStar4, activity.ratingStar5};
        for (int i = 0; i < starViews.length; i++) {
            starViews[i].setAlpha(i < Math.round(stars) ? 1f : 0.3f);
        }
        activity.genreText.setText(info.optString("genre"));
        activity.releaseText.setText(info.optString("releasedate"));
        activity.durationText.setText(info.optString("duration"));
        activity.directorText.setText(info.optString("director"));
        activity.castText.setText(info.optString("cast"));
        // The list's icon is used only when movie_image is absent; an empty value skips the load
        // and leaves the view as it was.
        String poster = info.optString("movie_image", activity.streamIcon);
        if (poster != null && !poster.isEmpty()) {
            Glide.with(activity).load(poster).placeholder(activity.placeholderRes).into(activity.posterView);
        }
        // The icon depends on whether the fav_movie table already holds this stream id.
        activity.favoriteButton.setImageResource(activity.deviceAdapter.checkExists("fav_movie", activity.streamId)
                ? lantevik.streambox.R.drawable.ic_favorites_remove : lantevik.streambox.R.drawable.ic_favorites_add);
        activity.contentLayout.setVisibility(View.VISIBLE);
        // Without a TMDB id, no cast is loaded and the poster gets no gallery click.
        String tmdb = info.optString("tmdb_id");
        if (!tmdb.isEmpty()) {
            new StreamLoadTask(activity, tmdb).execute();
            // The poster opens the movie's TMDB image gallery.
            activity.posterView.setOnClickListener(v -> activity.startActivity(
                    new Intent(activity, GalleryActivity.class).putExtra("tmdb_id", tmdb)));
        }
    }
}
