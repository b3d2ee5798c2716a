/*
 * Starts the episode player when an episode on the series details screen is tapped. The episode
 * list and chosen index go to the player through shared static fields on ApiConstants, not through
 * intent extras.
 */
package app.clicks;

import android.content.Intent;

import app.constants.ApiConstants;
import listener.EpisodeSelectListener;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.ExoPlayerActivity;

public final class EpisodeClickHandler implements EpisodeSelectListener {

    public final DetailsSeriesActivity activity;

    public EpisodeClickHandler(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // With no loaded episodes there is nothing to play, so the shared list keeps its previous
        // contents.
        if (activity.episodes.isEmpty()){
            return;
        }
        ApiConstants.episodePosition = position;
        ApiConstants.episodeList.clear();
        ApiConstants.episodeList.addAll(activity.episodes);
        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "episodes");
        activity.startActivity(intent);
    }
}
