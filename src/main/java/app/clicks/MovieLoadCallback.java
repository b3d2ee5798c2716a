package app.clicks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.callback.ListLoadListener;
import app.item.CategoryItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.MovieActivity;

/**
 * caseId 0 handles the category list load. Any other value handles paged movie loads.
 */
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
                this.activity.progressDialog.show();
                return;
            }
            default: {
                MovieActivity movieActivity = this.activity;
                // The spinner shows only while the list is still empty. Later pages load with the
                // current items visible.
                if (movieActivity.movies.isEmpty()) {
                    movieActivity.progressBar.setVisibility(View.VISIBLE);
                    movieActivity.emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onMoviesLoaded(String success, ArrayList items) {
        switch (caseId) {
            case 0: {
                MovieActivity movieActivity = this.activity;
                // Results that arrive while the activity is finishing are dropped.
                if (movieActivity.isFinishing()) {
                    return;
                }
                movieActivity.progressDialog.dismiss();
                if (success.equals("1") && !items.isEmpty()) {
                    // The category list is rebuilt from scratch on every load.
                    if (!movieActivity.categories.isEmpty()) {
                        movieActivity.categories.clear();
                    }

                    // Playlist logins key categories by name and get no fixed entries. Other
                    // logins key by id and get three fixed entries, 01 to 03, ahead of the server
                    // list.
                    if (movieActivity.loginType.equals("playlist")) {
                        movieActivity.categoryId = ((CategoryItem) items.get(0)).name;
                    } else {
                        movieActivity.categoryId = ((CategoryItem) items.get(0)).id;
                        movieActivity.categories.add(
                                new CategoryItem(
                                        "01",
                                        movieActivity.getString(R.string.favourite))
                        );
                        movieActivity.categories.add(
                                new CategoryItem(
                                        "02",
                                        movieActivity.getString(R.string.recents))
                        );
                        movieActivity.categories.add(
                                new CategoryItem(
                                        "03",
                                        movieActivity.getString(R.string.action_download))
                        );
                    }
                    movieActivity.categories.addAll(items);

                    movieActivity.categoryAdapter = new CategoryAdapter(movieActivity, movieActivity.categories,
                            new CategoryItemListener(movieActivity, 1)
                    );
                    movieActivity.categoryRecycler.setAdapter(movieActivity.categoryAdapter);
                    // Index 3 is the first server category after the three fixed entries, and
                    // index 0 is used for playlists. This must match selectedPosition below.
                    movieActivity.categoryAdapter.setSelectedPosition(movieActivity.loginType.equals("playlist") ? 0 : 3);

                    movieActivity.selectedPosition = (!movieActivity.loginType.equals("playlist") ? 3 : 0);
                    movieActivity.loadMovies();

                    EditText searchInput = movieActivity.findViewById(R.id.edt_search);
                    searchInput.setOnEditorActionListener(new SearchEditorAction(movieActivity, 7));
                    searchInput.addTextChangedListener(new SearchTextWatcher(movieActivity, 7));

                } else {
                    movieActivity.showEmpty();
                }
                return;
            }
            default: {
                MovieActivity movieActivity = this.activity;
                if (movieActivity.isFinishing()) {
                    return;
                }
                movieActivity.progressBar.setVisibility(View.GONE);
                // Once an empty page has marked the end, later results are ignored.
                if (Boolean.TRUE.equals(movieActivity.isOver)) {
                    return;
                }
                if (success.equals("1")) {
                    if (items.isEmpty()) {
                        movieActivity.isOver = true;
                        movieActivity.showEmpty();
                    } else {
                        // page advances only on a non-empty successful result, so a failed request
                        // leaves page unchanged.
                        movieActivity.page++;
                        movieActivity.movies.addAll(items);
                        movieActivity.updateMovieList();
                    }
                } else {
                    movieActivity.showEmpty();
                }
                // Reset after both success and failure.
                movieActivity.isLoading = false;
            }
        }
    }
}
