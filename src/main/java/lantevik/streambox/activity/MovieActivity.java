package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.nemosofts.material.ProgressDialog;

import java.util.ArrayList;

import app.adapter.MovieCardAdapter;
import app.adapter.PositionListener;
import app.bridge.MultiPurposeListener;
import app.clicks.MovieLoadCallback;
import app.clicks.StorageTask;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.DownloadCallback;
import app.item.MovieItem;
import app.stream2.WindowInsetsHandler;

import lantevik.streambox.R;

/**
 * Movies of the account by category: the category list (MovieLoadCallback 0 puts the favourite,
 * recents and download entries in front), a paged movie grid (MultiPurposeListener 22; the scroll
 * listener asks for the next page through ActivityActionRunnable 18) and the search field. A movie
 * opens its details, or plays at once for a playlist login (whose movies come from the playlist).
 */
public class MovieActivity extends PagedCategoryActivity {

    public static int DEFAULT_FLAG = 0;

    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyView;
    public MovieCardAdapter adapter;
    /** One list under both names the load callbacks use. */
    public final ArrayList movies = items;
    /** Opened by the playlist home's series entry: lists the playlist's episodes by group. */
    boolean series;
    public String loginType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        series = getIntent().getBooleanExtra("series", false);
        setUpScreen(new WindowInsetsHandler(0), series ? R.string.scr_series : R.string.scr_movies);
        ConfigHelper helper = new ConfigHelper(this, 16);
        loginType = helper.getPlaylistType();
        limit = helper.preferences.getInt("movie_limit", 20);
        // The category search field (MovieLoadCallback wires it).
        findViewById(R.id.edt_search).setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        setUpGrid(3);
        progressBar = loadingBar;
        emptyView = emptyContainer;
        MovieLoadCallback callback = new MovieLoadCallback(this, 0);
        callback.onStart();
        if ("playlist".equals(loginType)) {
            playlist(null, 0, 0, callback::onMoviesLoaded).execute();
            return;
        }
        new XtreamLoader(this, "get_vod_categories", null, null,
                XtreamLoader.categories(this, "filter_movie"),
                callback::onMoviesLoaded).execute();
    }

    /** Loads the next page of the selected category. */
    public void loadMovies() {
        if (Boolean.TRUE.equals(isOver)) {
            return;
        }
        categoryId = categories.get(selectedPosition).id;
        isLoading = true;
        if (categoryId.startsWith("0") && categoryId.length() == 2) {
            // Favourites, recents and downloads come from the database, all on the first page.
            MovieLoadCallback callback = new MovieLoadCallback(this, 1);
            callback.onStart();
            ArrayList list = new ArrayList();
            DeviceAdapter db = new DeviceAdapter(this);
            if (page == 1 && categoryId.equals("03")) {
                for (DownloadCallback download : db.getDownloads()) {
                    if (!StorageTask.isRecording(download) && !download.url.contains("/series/")) {
                        list.add(new MovieItem(download.id, download.name, download.image, ""));
                    }
                }
            } else if (page == 1) {
                list.addAll(db.getItems(categoryId.equals("01") ? "fav_movie" : "recent_movie", 0));
            }
            callback.onMoviesLoaded("1", list);
            return;
        }
        MultiPurposeListener listener = new MultiPurposeListener(this, 22);
        listener.onStart();
        XtreamLoader.Result result = forSelection(listener::onResult);
        if ("playlist".equals(loginType)) {
            playlist(categoryId, page, limit, result).execute();
            return;
        }
        new XtreamLoader(this, "get_vod_streams", "category_id", categoryId,
                XtreamLoader.rows(null, o -> new MovieItem(o.getString("stream_id"), o.getString("name"),
                        o.optString("stream_icon"), o.optString("rating"))),
                result).page(page, limit).execute();
    }

    @Override
    void loadPage() {
        loadMovies();
    }

    /** The playlist's movies, or its series episodes when opened as the playlist home's series entry. */
    PlaylistLoader playlist(String group, int page, int limit, XtreamLoader.Result result) {
        PlaylistLoader loader = new PlaylistLoader(this, true, group, page, limit, result);
        loader.vodPath = series ? "/series/" : "/movie/";
        return loader;
    }

    @Override
    public void showItems() {
        if (adapter == null) {
            adapter = new MovieCardAdapter(this, movies, (PositionListener) this::openMovie);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        setEmpty();
    }

    public void updateMovieList() {
        showItems();
    }

    public void showEmpty() {
        setEmpty();
    }

    void openMovie(int position) {
        MovieItem movie = (MovieItem) movies.get(position);
        Intent intent;
        if ("playlist".equals(loginType)) {
            intent = new Intent(this, ExoPlayerActivity.class);
            intent.putExtra("player_type", "single");
            intent.putExtra("video_name", movie.name);
            intent.putExtra("video_url", movie.id);
        } else {
            intent = new Intent(this, DetailsMovieActivity.class);
            intent.putExtra("stream_id", movie.id);
            intent.putExtra("stream_name", movie.name);
            intent.putExtra("stream_icon", movie.icon);
            intent.putExtra("stream_rating", movie.rating);
        }
        startActivity(intent);
    }
}
