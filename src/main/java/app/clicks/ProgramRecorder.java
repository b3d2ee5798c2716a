package app.clicks;

import android.content.Intent;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.helper.ConfigHelper;
import app.item.EpgProgram;
import app.item.EpisodeItem;
import app.util.BackgroundTask;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.DownloadService;

/**
 * Records a past programme: its archive, ConfigHelper.getTimeshiftUrl as ClickDispatcher 6 plays it
 * (the live_format is for live streams only), is handed to the download service under the
 * programme's name as a .ts file of downloads/recordings (listed by the "Recording schedule").
 */
public class ProgramRecorder extends BackgroundTask {
    public final CatchUpEpgActivity activity;
    public final EpisodeItem item;
    private String url;
    private String file;

    public ProgramRecorder(CatchUpEpgActivity activity, EpisodeItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public String doInBackground() {
        ConfigHelper settings = new ConfigHelper(activity, 16);
        // catchUpList holds the programmes of epgList in the same order.
        EpgProgram program = (EpgProgram) activity.epgList.get(activity.catchUpList.indexOf(item));
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date start = inputFormat.parse(program.start);
            long minutes = (inputFormat.parse(program.end).getTime() - start.getTime()) / (60 * 1000);
            String startDate = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault()).format(start);
            url = settings.getTimeshiftUrl(item.id, startDate, String.valueOf(minutes));
            file = "recordings/" + item.id + "_" + program.start.replaceAll("\\D", "") + ".ts";
        } catch (Exception e) {
            return "0";
        }
        // As for playing, only a programme with an archive has one to record.
        return program.hasArchive == 1 ? "1" : "0";
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing() || !"1".equals(result)) {
            return;
        }
        activity.startService(new Intent(activity, DownloadService.class).putExtra("url", url)
                .putExtra("name", item.name).putExtra("stream_id", item.id).putExtra("file", file));
        Toast.makeText(activity, item.name, Toast.LENGTH_SHORT).show();
    }
}
