/*
 * Builds the catch-up screen for one channel. It reads the channel id and name from the intent,
 * sets up two lists over the same programmes, and fills both from a single get_simple_data_table
 * load. The main list holds EpgProgram rows shown with the stored 12-hour setting; the side list
 * holds EpisodeItem rows whose titles are decoded from Base64.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.MixedListAdapter;
import app.adapter.MultiViewAdapter;
import app.clicks.ActivityHolder;
import app.helper.ConfigHelper;
import app.item.EpgProgram;
import app.item.EpisodeItem;
import app.stream2.WindowInsetsHandler;

import lantevik.streambox.R;

/**
 * Past programmes of one archived channel (extras "stream_id", "stream_name"), from
 * get_simple_data_table. A programme with an archive plays through the timeshift URL
 * (ClickDispatcher 6); the list beside records one (ClickDispatcher 24, ProgramRecorder).
 */
public class CatchUpEpgActivity extends ListScreenActivity {

    public static int DEFAULT_FLAG = 0;

    public ConfigHelper helper;
    public String streamId;
    public final ArrayList epgList = new ArrayList();
    public final ArrayList catchUpList = new ArrayList();
    public MixedListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new WindowInsetsHandler(11), R.string.scr_catch_up);
        // The helper must exist before the adapter, which takes its 12-hour setting at
        // construction.
        helper = new ConfigHelper(this, 16);
        // A missing extra leaves streamId null; it is sent as the request's stream_id and copied
        // into every side-list item.
        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("stream_name"));
        View progress = findViewById(R.id.screen_progress);
        View empty = findViewById(R.id.screen_empty);
        RecyclerView recyclerView = grid(new LinearLayoutManager(this));
        adapter = new MixedListAdapter(helper.getIs12Format(), epgList, new ActivityHolder(this));
        recyclerView.setAdapter(adapter);
        // Beside it, the same programmes to record (ClickDispatcher 24 starts ProgramRecorder).
        RecyclerView recordList = findViewById(R.id.screen_categories);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        MultiViewAdapter recordAdapter = new MultiViewAdapter(this, catchUpList, new ActivityHolder(this), DeviceUtils.isTvBox(this), 6);
        recordList.setAdapter(recordAdapter);
        progress.setVisibility(View.VISIBLE);
        new XtreamLoader(this, "get_simple_data_table", "stream_id", streamId,
                XtreamLoader.rows("epg_listings", o -> {
                    EpgProgram program = new EpgProgram(o.getString("title"), o.getString("start"), o.getString("end"));
                    // Absent flags default to 0, so a row without has_archive counts as having no
                    // archive.
                    program.hasArchive = o.optInt("has_archive", 0);
                    program.nowPlaying = o.optInt("now_playing", 0);
                    return program;
                }), (status, list) -> {
                    progress.setVisibility(View.GONE);
                    // Both lists are appended in the same order, so index i in one matches
                    // programme i in the other.
                    epgList.addAll(list);
                    for (Object program : list) {
                        // Only the side list decodes the title from Base64; the main list keeps
                        // the title as received.
                        catchUpList.add(new EpisodeItem(streamId, EncrypterUtils.decodeBase64(((EpgProgram) program).title)));
                    }
                    adapter.notifyDataSetChanged();
                    recordAdapter.notifyDataSetChanged();
                    // The empty view follows the main list only, so an empty response shows it
                    // with both lists blank.
                    empty.setVisibility(epgList.isEmpty() ? View.VISIBLE : View.GONE);
                }).execute();
    }
}
