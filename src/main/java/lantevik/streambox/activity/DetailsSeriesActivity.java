/*
 * Builds the series details screen from the intent extras, then loads get_series_info once.
 * parseInfo turns the response into season entries, a per-season episode map, the trailer id and
 * the plot, and the load callback fills the season list and shows the first season. Choosing a
 * season sets seasonId, and loadSeasonEpisodes refills the shared episode list from the map, so no
 * further request is made.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.EpisodeAdapter;
import app.adapter.MultiViewAdapter;
import app.clicks.ClickDispatcher;
import app.clicks.EpisodeClickHandler;
import app.clicks.SeriesDetailsClickListener;
import app.utils.AppUtils;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.ChannelItem2;
import app.item.EpisodeItem;
import app.item.RecentItem;
import app.item.SeriesItem;
import app.stream2.WindowInsetsHandler;

import lantevik.streambox.R;

/**
 * Series details: info, seasons (a season tap is ClickDispatcher 20) and the episodes of the chosen
 * season (EpisodeAdapter; a tap plays them through EpisodeClickHandler), the favourite toggle and
 * the trailer (SeriesDetailsClickListener 0/1, 2 = back); the title shows the name (ClickDispatcher 0). Info comes from get_series_info.
 */
public class DetailsSeriesActivity extends ActivityHost {

    public static int DEFAULT_FLAG = 0;

    public ConfigHelper spHelper;
    public DeviceAdapter dbHelper;
    public String seriesId;
    public String seriesName;
    public String seriesCover;
    public String seriesRating;
    /**
     * Stays empty until parseInfo finds an info block, and stays empty when that block has no
     * youtube_trailer.
     */
    public String trailerId = "";
    /**
     * Holds a key of seasonEpisodes; the load callback sets it to the first season, and
     * loadSeasonEpisodes reads it.
     */
    public String seasonId = "";
    /**
     * Written by parseInfo and read in the load callback, which runs after it.
     */
    public String plot = "";
    /**
     * The background drawable of the current app theme, taken from AppUtils.getBackgroundRes.
     */
    public int placeholderRes;
    public ImageView favouriteButton;
    public EpisodeClickHandler episodeHandler;
    /**
     * Tap on an episode row (ClickDispatcher 13): the series goes to the recents (SeriesActivity's
     * recent tab) and plays from that episode (EpisodeClickHandler).
     */
    public final EpisodeListener episodeListener = position -> {
        // Stores the series itself, not the episode: the name, id, cover and rating from the
        // intent extras.
        dbHelper.insertItem("recent_series", new ChannelItem2(seriesName, seriesId, seriesCover, seriesRating), 0);
        episodeHandler.onItemClick(position);
    };

    public interface EpisodeListener {
        void onEpisodeClick(int position);
    }
    /**
     * One EpisodeItem per season, whose id is the season key and whose label comes from the
     * scr_season string.
     */
    public final ArrayList<EpisodeItem> seasonList = new ArrayList<>();
    /**
     * A raw list shared with episodeAdapter; loadSeasonEpisodes clears and refills it in place, so
     * the adapter keeps the same reference.
     */
    public final ArrayList episodes = new ArrayList();
    /**
     * Maps each season key to its parsed episodes and is filled once by parseInfo.
     */
    public final HashMap<String, ArrayList<RecentItem>> seasonEpisodes = new HashMap<>();
    public EpisodeAdapter episodeAdapter;
    public MultiViewAdapter seasonAdapter;
    public RecyclerView episodeRecycler;

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_details_series;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), new WindowInsetsHandler(15));
        seriesId = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        seriesRating = getIntent().getStringExtra("series_rating");
        seriesCover = getIntent().getStringExtra("series_cover");
        spHelper = new ConfigHelper(this, 16);
        dbHelper = new DeviceAdapter(this);
        placeholderRes = AppUtils.getBackgroundRes(this);
        episodeHandler = new EpisodeClickHandler(this);
        ((TextView) findViewById(R.id.screen_title)).setText(seriesName);
        findViewById(R.id.screen_title).setOnClickListener(new ClickDispatcher(0, this, new SeriesItem(seriesId, seriesName, seriesCover)));
        favouriteButton = findViewById(R.id.screen_favourite);
        // The icon shows whether the id is already in fav_series when the screen opens.
        favouriteButton.setImageResource(dbHelper.checkExists("fav_series", seriesId)
                ? R.drawable.ic_favorites_remove : R.drawable.ic_favorites_add);
        favouriteButton.setOnClickListener(new SeriesDetailsClickListener(this, 0));
        findViewById(R.id.screen_trailer).setOnClickListener(new SeriesDetailsClickListener(this, 1));
        findViewById(R.id.screen_back).setOnClickListener(new SeriesDetailsClickListener(this, 2));
        RecyclerView seasonRecycler = findViewById(R.id.screen_categories);
        seasonRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The season row's taps go to episodeHandler, the same object that plays episodes.
        seasonAdapter = new MultiViewAdapter(this, seasonList, episodeHandler, DeviceUtils.isTvBox(this), 5);
        seasonRecycler.setAdapter(seasonAdapter);
        episodeRecycler = findViewById(R.id.screen_grid);
        episodeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Built over the still-empty episodes list, it shows rows only after loadSeasonEpisodes
        // notifies it.
        episodeAdapter = new EpisodeAdapter(this, episodes, seriesName, "", episodeHandler);
        episodeRecycler.setAdapter(episodeAdapter);
        findViewById(R.id.progressLayoutTrailer).setVisibility(View.VISIBLE);
        // parseInfo runs as the loader's parser, and the callback receives the seasons it added to
        // out.
        new XtreamLoader(this, "get_series_info", "series_id", seriesId, this::parseInfo, (status, list) -> {
            findViewById(R.id.progressLayoutTrailer).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.screen_text)).setText(plot);
            seasonList.addAll(list);
            seasonAdapter.notifyDataSetChanged();
            // With no seasons, seasonId stays empty and the episode list stays blank.
            if (!seasonList.isEmpty()) {
                seasonId = seasonList.get(0).id;
                loadSeasonEpisodes();
            }
        }).execute();
    }

    /**
     * Seasons into out, each season's episodes (stream URL in url) into seasonEpisodes, the trailer
     * id and the plot (off the main thread).
     */
    void parseInfo(String body, ArrayList out) throws Exception {
        JSONObject json = new JSONObject(body);
        JSONObject info = json.optJSONObject("info");
        if (info != null) {
            trailerId = info.optString("youtube_trailer", "");
            plot = info.optString("plot");
        }
        JSONObject seasons = json.optJSONObject("episodes");
        // With no episodes object, out stays empty, so the screen shows the plot and trailer with
        // no seasons.
        if (seasons == null) {
            return;
        }
        // For example, with user u and password p, episode id 42 with container_extension mkv
        // gives the API URL plus series/u/p/42.mkv; a missing extension gives .mp4.
        String base = spHelper.getApiUrl("") + "series/" + spHelper.getUserName() + "/" + spHelper.getUserPassword() + "/";
        // Seasons are added to out in the order keys() yields them.
        for (java.util.Iterator<String> it = seasons.keys(); it.hasNext(); ) {
            String season = it.next();
            JSONArray list = seasons.getJSONArray(season);
            ArrayList<RecentItem> items = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject episode = list.getJSONObject(i);
                // A missing info block becomes an empty object, so every optString below falls
                // back to its default, and the image falls back to the series cover.
                JSONObject episodeInfo = episode.optJSONObject("info") != null ? episode.optJSONObject("info") : new JSONObject();
                // getString makes id required: an episode without one throws a JSONException out
                // of parseInfo.
                items.add(new RecentItem(episode.getString("id"), episode.optString("title"),
                        base + episode.getString("id") + "." + episode.optString("container_extension", "mp4"),
                        episodeInfo.optString("movie_image", seriesCover), seriesRating, episodeInfo.optString("duration"),
                        episodeInfo.optString("plot")));
            }
            // The map key is the same season string used as the EpisodeItem id, which is how
            // seasonId finds its episodes.
            seasonEpisodes.put(season, items);
            out.add(new EpisodeItem(season, getString(R.string.scr_season, season)));
        }
    }

    /** Shows the episodes of seasonId. */
    public void loadSeasonEpisodes() {
        // Cleared first, so a new season replaces the old rows instead of adding to them.
        episodes.clear();
        ArrayList<RecentItem> items = seasonEpisodes.get(seasonId);
        // An unknown seasonId leaves the list empty rather than failing.
        if (items != null) {
            episodes.addAll(items);
        }
        episodeAdapter.notifyDataSetChanged();
    }
}
