/*
 * Filters a category list as the user types, looking up the adapter by kind on every change.
 * SearchEditorAction shares the same lookup for its action key.
 */
package app.clicks;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.CategoryAdapter;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Filters a screen's category list by the typed name: 3 FilterActivity, 4 FilterPlaylistActivity,
 * 7 MovieActivity, 8 SeriesActivity.
 */
public class SearchTextWatcher implements TextWatcher {
    public final Activity activity;
    public final int kind;

    public SearchTextWatcher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The category adapter of the screen of this kind, or null before it is shown. */
    static CategoryAdapter categories(Activity activity, int kind) {
        // Kinds 3, 4 and 7 pick their own screens. Every other kind, 8 included, is cast to
        // SeriesActivity; SearchEditorAction passes its kind 9 as 8 to land here.
        switch (kind) {
            case 3:
                return ((FilterActivity) activity).categoryAdapter;
            case 4:
                return ((FilterPlaylistActivity) activity).categoryAdapter;
            case 7:
                return ((MovieActivity) activity).categoryAdapter;
            default:
                return ((SeriesActivity) activity).categoryAdapter;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter is null until the screen has built it, so text typed before then filters
        // nothing. Otherwise the filter runs on every change.
        CategoryAdapter adapter = categories(activity, kind);
        if (adapter != null) {
            adapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
