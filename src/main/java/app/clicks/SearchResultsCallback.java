/*
 * Drives the search screen through one search request. On start it shows the loading bar and hides
 * the placeholder and results. When results arrive it hides the loading bar and either shows the
 * results or falls back to the empty state with a toast. Mode 0 fills the list with series cards
 * whose taps are handled as series. Any other mode fills it with live channel posters whose taps
 * go to the live player.
 */
package app.clicks;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import java.util.ArrayList;

import app.adapter.MovieCardAdapter;
import app.adapter.OnItemSelectListener;
import app.adapter.PosterAdapter3;
import app.listeners.ScrollListener;
import lantevik.streambox.R;
import lantevik.streambox.activity.SearchActivity;

public final class SearchResultsCallback implements ScrollListener {

    public final int mode; // 0 for series results, otherwise live channel results
    public final SearchActivity activity;

    public SearchResultsCallback(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0:
                // Both modes set the same loading state; only the loaded-results path differs by
                // mode.
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.placeholderContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;
            default:
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.placeholderContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onListLoaded(final String result, final ArrayList items) {
        switch (mode) {
            case 0:
                // A result that arrives after the screen has started finishing is dropped, so no
                // views of a closing activity are updated.
                if (activity.isFinishing()) {
                    return;
                }
                activity.loadingBar.setVisibility(View.GONE);
                // Only a result code of exactly "1" counts as success. Any other value gets the
                // same empty-state handling as an empty list.
                if (result.equals("1")) {
                    if (items.isEmpty()) {
                        activity.updateResultsVisibility(true);
                        Toasty.makeText(activity, activity.getString(R.string.no_results), Toast.LENGTH_SHORT);
                    } else {
                        // The handler gets the same list the adapter shows, so the positions
                        // reported by taps index straight into it.
                        MovieCardAdapter seriesAdapter = new MovieCardAdapter(activity, items, (OnItemSelectListener) new SearchResultHandler(activity, items, 1));
                        activity.resultsList.setAdapter(seriesAdapter);
                        activity.updateResultsVisibility(false);
                    }
                } else {
                    Toasty.makeText(activity, activity.getString(R.string.no_results), Toast.LENGTH_SHORT);
                    activity.updateResultsVisibility(true);
                }
                break;
            default:
                if (activity.isFinishing()) {
                    return;
                }
                activity.loadingBar.setVisibility(View.GONE);
                if (result.equals("1")) {
                    if (items.isEmpty()) {
                        activity.updateResultsVisibility(true);
                        Toasty.makeText(activity, activity.getString(R.string.no_results), Toast.LENGTH_SHORT);
                    } else {
                        // Mode 0 on the handler selects the live-channel path, which fills the
                        // shared live list from these items.
                        PosterAdapter3 liveAdapter = new PosterAdapter3(activity, items, new SearchResultHandler(activity, items, 0));
                        activity.resultsList.setAdapter(liveAdapter);
                        activity.updateResultsVisibility(false);
                    }
                } else {
                    Toasty.makeText(activity, activity.getString(R.string.no_results), Toast.LENGTH_SHORT);
                    activity.updateResultsVisibility(true);
                }
                break;
        }
    }
}
