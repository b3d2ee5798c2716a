/*
 * Handles the buttons of the series details screen, chosen by mode. Mode 0 toggles the series in
 * the favourites table and swaps the button icon, mode 1 opens the trailer player, and any other
 * value closes the screen. The favourite state is read from the database on each click, so the
 * toggle direction follows whatever the table holds at that moment.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.database.DeviceAdapter;
import app.item.ChannelItem2;
import lantevik.streambox.R;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.YouTubePlayerActivity;

public final class SeriesDetailsClickListener implements View.OnClickListener {

    public final int mode;
    public final DetailsSeriesActivity activity;

    public SeriesDetailsClickListener(DetailsSeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                // The series counts as a favourite when checkExists finds it in fav_series, and
                // that decides whether this click removes or adds it.
                if (activity.dbHelper.checkExists("fav_series", activity.seriesId)) {
                    DeviceAdapter dbHelper = activity.dbHelper;
                    String seriesId = activity.seriesId;
                    // The delete runs only for a non-null id and is limited to the current user's
                    // row, and any failure is ignored. The icon and toast still switch to the
                    // removed state either way.
                    if (seriesId != null) {
                        try {
                            if (dbHelper.checkExists("fav_series", seriesId)) {
                                dbHelper.db.delete("fav_series", "user_id=? AND series_id=?",
                                        new String[]{String.valueOf(dbHelper.spHelper.getUserId()), seriesId});
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    activity.favouriteButton.setImageResource(R.drawable.ic_favorites_add);
                    Toasty.makeText(activity, activity.getResources().getString(R.string.pref_remove_series), Toast.LENGTH_LONG);
                } else {
                    ChannelItem2 channelItem = new ChannelItem2(activity.seriesName, activity.seriesId, activity.seriesCover, activity.seriesRating);
                    activity.dbHelper.insertItem("fav_series", channelItem, 0);
                    activity.favouriteButton.setImageResource(R.drawable.ic_favorites_remove);
                    Toasty.makeText(activity, activity.getResources().getString(R.string.pref_add_series), Toast.LENGTH_LONG);
                }
                break;
            case 1:
                int trailerVisibility = activity.findViewById(R.id.progressLayoutTrailer).getVisibility();
                // While the trailer progress layout is VISIBLE or INVISIBLE the click is ignored.
                // The trailer can open only once that layout is GONE.
                if (trailerVisibility != View.GONE) {
                    return;
                }
                // A missing or empty trailer id makes the click do nothing.
                if (activity.trailerId != null && !activity.trailerId.isEmpty()) {
                    Intent intent = new Intent(activity, YouTubePlayerActivity.class);
                    intent.putExtra("stream_id", activity.trailerId);
                    activity.startActivity(intent);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
