/*
 * Listens for movie screen loads in two roles: case 0 handles the category list and any other case
 * handles pages of movies. The category load fills the category list, builds its adapter, selects
 * the first loaded category and calls loadMovies(), whose pages come back through the other role.
 * That role appends items, counts pages and stops after an empty page.
 */
package app.clicks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.callback.ListLoadListener;
import app.item.CategoryItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.MovieActivity;

public final class MovieLoadCallback implements ListLoadListener {

    public final int caseId;
    public final MovieActivity activity;

    public MovieLoadCallback(MovieActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        switch (caseId) {
            case 0: {
                // Categories load behind a progress dialog, which onMoviesLoaded dismisses.
                this.activity.progressDialog.show();
                return;
            }
            default: {
                // The progress bar appears only while the movie list is still empty, so later
                // pages load with the current movies left visible.
                if (activity.movies.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onMoviesLoaded(String success, ArrayList items) {
        switch (caseId) {
            case 0: {
                // A finishing activity is left untouched, so no dialog or list is updated on a
                // closing screen.
                if (activity.isFinishing()) {
                    return;
                }
                activity.progressDialog.dismiss();
                // Success is the string "1" and also needs at least one category; anything else
                // shows the empty view.
                if (success.equals("1") && !items.isEmpty()) {
                    if (!activity.categories.isEmpty()) {
                        activity.categories.clear();
                    }

                    // For playlist logins, the category key is the first item's name. Other logins
                    // use its id and get three fixed entries ahead of the loaded ones: favourites
                    // "01", recents "02" and downloads "03".
                    if (activity.loginType.equals("playlist")) {
                        activity.categoryId = ((CategoryItem) items.get(0)).name;
                    } else {
                        activity.categoryId = ((CategoryItem) items.get(0)).id;
                        activity.categories.add(
                                new CategoryItem(
                                        "01",
                                        activity.getString(R.string.favourite))
                        );
                        activity.categories.add(
                                new CategoryItem(
                                        "02",
                                        activity.getString(R.string.recents))
                        );
                        activity.categories.add(
                                new CategoryItem(
                                        "03",
                                        activity.getString(R.string.action_download))
                        );
                    }
                    activity.categories.addAll(items);

                    activity.categoryAdapter = new CategoryAdapter(activity, activity.categories,
                            new CategoryItemListener(activity, 1)
                    );
                    activity.categoryRecycler.setAdapter(activity.categoryAdapter);
                    // The selected position must point at items.get(0): index 0 for playlists, or
                    // 3 when the fixed entries take indexes 0 to 2. For example, five loaded
                    // categories give a non-playlist list of eight rows, and row 3 is the first
                    // loaded category.
                    activity.categoryAdapter.setSelectedPosition(activity.loginType.equals("playlist") ? 0 : 3);

                    activity.selectedPosition = (!activity.loginType.equals("playlist") ? 3 : 0);
                    activity.loadMovies();

                    EditText searchInput = activity.findViewById(R.id.edt_search);
                    // The search listeners are attached only after a successful category load.
                    searchInput.setOnEditorActionListener(new SearchEditorAction(activity, 7));
                    searchInput.addTextChangedListener(new SearchTextWatcher(activity, 7));

                } else {
                    activity.showEmpty();
                }
                return;
            }
            default: {
                if (activity.isFinishing()) {
                    return;
                }
                activity.progressBar.setVisibility(View.GONE);
                // Once isOver is set, later results are ignored; this return happens before
                // isLoading is reset.
                if (Boolean.TRUE.equals(activity.isOver)) {
                    return;
                }
                if (success.equals("1")) {
                    // An empty successful page marks the end of the list, so page stops growing
                    // and the empty view is shown.
                    if (items.isEmpty()) {
                        activity.isOver = true;
                        activity.showEmpty();
                    } else {
                        // page grows only for a non-empty page, before the items are appended and
                        // the list refreshed.
                        activity.page++;
                        activity.movies.addAll(items);
                        activity.updateMovieList();
                    }
                } else {
                    activity.showEmpty();
                }
                // Reset after each handled result, marking the load as finished.
                activity.isLoading = false;
            }
        }
    }
}
