/*
 * Fetches the backdrop images of one TMDB movie on a background task and shows them in a
 * four-column grid. The request URL is built from the library's credits URL and the stored
 * tmdb_key. Results are gathered in a separate list and added to the adapter's list only in
 * onPostExecute, which also toggles the empty view.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;

import androidx.nemosofts.utils.ThemoviedbAPI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import app.adapter.MediaAdapter;
import app.clicks.ActivityFinishClickListener;
import app.helper.ConfigHelper;
import app.item.GalleryItem;
import app.player.ActionDispatcher;
import app.stream2.WindowInsetsHandler;
import app.util.BackgroundTask;

import lantevik.streambox.R;

/**
 * TMDB image grid of one movie (extra "tmdb_id"); a tap opens the image full screen
 * (ClickDispatcher 25).
 */
public class GalleryActivity extends ListScreenActivity {

    public static int DEFAULT_FLAG = 0;

    public final ArrayList galleryList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new WindowInsetsHandler(25), R.string.scr_gallery);
        findViewById(R.id.screen_back).setOnClickListener(new ActivityFinishClickListener(this, 8));
        findViewById(R.id.screen_categories).setVisibility(View.GONE);
        RecyclerView recyclerView = grid(new GridLayoutManager(this, 4));
        MediaAdapter adapter = new MediaAdapter(galleryList, new ActionDispatcher(this, 15), 4);
        recyclerView.setAdapter(adapter);
        String key = new ConfigHelper(this, 16).preferences.getString("tmdb_key", "");
        // TMDB's images call beside the credits one (the base URL is the library's setting).
        String url = ThemoviedbAPI.getMovieCredits(getIntent().getStringExtra("tmdb_id")).replaceAll("/credits$", "/images")
                + "?api_key=" + key;
        // Filled in doInBackground and merged into galleryList only in onPostExecute, next to the
        // adapter notify.
        ArrayList paths = new ArrayList();
        new BackgroundTask() {
            @Override
            public String doInBackground() {
                try (InputStream in = new URL(url).openStream()) {
                    // The \\A delimiter makes Scanner return the whole body as one token; only the
                    // "backdrops" array is read from it.
                    JSONArray images = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("backdrops");
                    for (int i = 0; i < images.length(); i++) {
                        paths.add(new GalleryItem(images.getJSONObject(i).getString("file_path")));
                    }
                    return "1";
                } catch (Exception e) {
                    // onPostExecute shows whatever paths holds, so items parsed before an
                    // exception are still listed.
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                galleryList.addAll(paths);
                adapter.notifyDataSetChanged();
                // The empty view appears whenever no image was added, whether the movie has none
                // or the request failed.
                findViewById(R.id.screen_empty).setVisibility(galleryList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.execute();
    }
}
