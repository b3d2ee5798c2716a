/*
 * Maps each menu button of the playlist home to a screen launch, using the kind set at
 * construction. Most kinds build an Intent and share the single startActivity at the end. Log out
 * instead shows a confirmation dialog and returns. Any kind not listed, including 6, opens
 * DownloadActivity.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import app.player.ActionDispatcher;
import lantevik.streambox.R;

import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SettingActivity;

/**
 * Menu of the playlist home: 0 live (the playlist's channels by group), 1 movies, 2 series,
 * 3 local recordings, 4 favourites ("01") and 5 continue watching ("02") of the channels, 6 downloads,
 * 7 log out (confirmed, then ActionDispatcher.onConfirm), 8 settings, 9/10 search the playlist's
 * channels/movies (SearchActivity pages LivePlaylist/MoviePlaylist).
 */
public class MenuClickListener implements View.OnClickListener {
    public final android.app.Activity activity;
    public final int kind;

    public MenuClickListener(android.app.Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (kind) {
            case 0:
            case 4:
            case 5:
                intent = new Intent(activity, FilterPlaylistActivity.class);
                // Only kinds 4 and 5 set cat_id, so kind 0 opens the screen with no preselected
                // list.
                if (kind != 0) {
                    intent.putExtra("cat_id", kind == 4 ? "01" : "02");
                }
                break;
            case 1:
                intent = new Intent(activity, MovieActivity.class);
                break;
            case 2:
                // a playlist's series are its "/series/" entries, listed by group like its movies
                intent = new Intent(activity, MovieActivity.class).putExtra("series", true);
                break;
            case 3:
                intent = new Intent(activity, LocalStorageActivity.class);
                break;
            case 8:
                intent = new Intent(activity, SettingActivity.class);
                break;
            case 9:
            case 10:
                intent = new Intent(activity, SearchActivity.class).putExtra("page", kind == 9 ? "LivePlaylist" : "MoviePlaylist");
                break;
            case 7:
                // Only the positive button logs out, through a new ActionDispatcher of kind 0. The
                // negative button has no listener, so the dialog just closes.
                new android.app.AlertDialog.Builder(activity).setMessage(R.string.logout)
                        .setPositiveButton(R.string.exit_yes, (d, which) -> new ActionDispatcher(activity, 0).onConfirm())
                        .setNegativeButton(R.string.exit_no, null).show();
                return;
            default:
                // Besides kind 6, any kind outside 0–5 and 7–10 also lands here and opens
                // downloads.
                intent = new Intent(activity, DownloadActivity.class);
        }
        // Reached by every kind except 7, which returns after showing its dialog.
        activity.startActivity(intent);
    }
}
