/*
 * onClick tells the screens apart with instanceof. The sign-in screen always opens another screen,
 * and elsewhere kind 0 closes the screen. Search runs only when the text is not blank, and any
 * other screen is cast to SeriesActivity. On the series screen, showSeries either selects an
 * existing favourites or recent category, or resets paging and the list and posts a reload to the
 * main thread.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.TrialAccountActivity;

/**
 * Buttons of three screens, told apart by the screen: SearchActivity 0 back, 1 search;
 * SignInDeviceActivity 0 trial account, 1 extend (M3U playlist); SeriesActivity 0 back, 1 all
 * series, 2 favourites ("01"), 3 recently watched ("02").
 */
public class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof SignInDeviceActivity) {
            // On this screen kind 0 opens the trial screen, and any other kind opens the playlist
            // screen.
            activity.startActivity(new Intent(activity, kind == 0 ? TrialAccountActivity.class : AddPlaylistActivity.class));
        } else if (kind == 0) {
            activity.finish();
        } else if (activity instanceof SearchActivity) {
            SearchActivity search = (SearchActivity) activity;
            if (!search.searchInput.getText().toString().trim().isEmpty()) {
                search.performSearch();
            }
        } else {
            showSeries((SeriesActivity) activity);
        }
    }

    private void showSeries(SeriesActivity series) {
        // For kind 1 this id is unused, because the loop below does not run.
        String id = kind == 2 ? "01" : "02";
        // The kind != 1 check skips the search for all series, so kind 1 always goes to the reset.
        // Kinds 2 and 3 reach the reset only when no category has the id.
        for (int i = 0; kind != 1 && i < series.categories.size(); i++) {
            if (id.equals(series.categories.get(i).id)) {
                series.selectCategory(i);
                return;
            }
        }
        // The current load is cancelled before its state and list are reset.
        if (series.loader != null) {
            series.loader.cancel();
        }
        series.categoryId = "0";
        series.filterType = 0;
        series.pageIndex = 1;
        series.isLoading = false;
        series.hasMorePages = false;
        series.items.clear();
        if (series.seriesAdapter != null) {
            series.seriesAdapter.notifyDataSetChanged();
        }
        // The reload is posted to the main looper, so it runs after this click returns and after
        // the cleared list has been shown.
        new Handler(Looper.getMainLooper()).post(new SeriesActivityTask(series, 1));
    }
}
