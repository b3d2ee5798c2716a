/*
 * Routes a tapped search result to the screen that handles its kind of content. Live channels open
 * the live player, with the whole result list and the index stored in shared static fields on
 * ApiConstants; adult channels go through a restriction dialog first. Series open the series
 * details screen. Movies open either the plain player or the movie details screen, depending on
 * the saved login type. The mode fixed at construction decides how items are cast, so it must
 * match what the list holds.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.listener.ClickListener;
import app.analytics.AnalyticsTracker;
import app.adapter.OnItemSelectListener;
import app.adapter.PositionListener;
import app.adapter.SelectionCallback;
import app.constants.ApiConstants;
import app.dialog.DialogHolder;
import app.item.ChannelItem;
import app.item.ChannelItem2;
import app.item.MovieItem;
import app.util.AppConstants;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.SearchActivity;

public final class SearchResultHandler implements SelectionCallback, OnItemSelectListener, PositionListener {

    /**
     * If the mode does not match the element type of items, the first tap fails with a cast error.
     */
    public final int mode; // 0 for live channels, 1 for series, otherwise movies
    public final SearchActivity activity;
    public final ArrayList items;

    public SearchResultHandler(SearchActivity activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onPositionSelected(int position) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, ExoPlayerLiveActivity.class);
                ApiConstants.livePosition = position;
                // The shared live list is replaced with these results before launch, so the player
                // pages through the search results rather than an earlier list. This happens even
                // when the restriction dialog is shown.
                ApiConstants.liveList.clear();
                ApiConstants.liveList.addAll(items);
                // Only adult-flagged channels go through the dialog, and the ClickListener passed
                // to it receives the prepared intent.
                if (AppConstants.isAdult(((ChannelItem) items.get(position)).adultFlag)) {
                    DialogHolder.showRestrictedDialog(activity, position, new ClickListener(8, activity, intent));
                } else {
                    activity.startActivity(intent);
                }
                break;
            case 1:
                Intent seriesIntent = new Intent(activity, DetailsSeriesActivity.class);
                seriesIntent.putExtra("series_id", ((ChannelItem2) items.get(position)).id);
                seriesIntent.putExtra("series_name", ((ChannelItem2) items.get(position)).name);
                seriesIntent.putExtra("series_rating", ((ChannelItem2) items.get(position)).rating);
                seriesIntent.putExtra("series_cover", ((ChannelItem2) items.get(position)).cover);
                activity.startActivity(seriesIntent);
                break;
            default:
                new AnalyticsTracker(activity);
                SharedPreferences preferences = activity.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
                preferences.edit();
                // A missing login_type reads as "none" and takes the details path. Only the exact
                // value "playlist" plays the movie directly.
                if (preferences.getString("login_type", "none").equals("playlist")) {
                    // In playlist mode the movie opens as a single video with its name and id, and
                    // the details screen is skipped.
                    Intent playerIntent = new Intent(activity, ExoPlayerActivity.class);
                    playerIntent.putExtra("player_type", "single");
                    playerIntent.putExtra("video_name", ((MovieItem) items.get(position)).name);
                    playerIntent.putExtra("video_url", ((MovieItem) items.get(position)).id);
                    activity.startActivity(playerIntent);
                } else {
                    Intent detailsIntent = new Intent(activity, DetailsMovieActivity.class);
                    detailsIntent.putExtra("stream_id", ((MovieItem) items.get(position)).id);
                    detailsIntent.putExtra("stream_name", ((MovieItem) items.get(position)).name);
                    detailsIntent.putExtra("stream_icon", ((MovieItem) items.get(position)).icon);
                    detailsIntent.putExtra("stream_rating", ((MovieItem) items.get(position)).rating);
                    activity.startActivity(detailsIntent);
                }
                break;
        }
    }
}
