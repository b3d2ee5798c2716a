package app.clicks;

import android.content.Intent;
import android.widget.Toast;

import app.helper.ConfigHelper;
import app.item.EpisodeItem;
import app.util.BackgroundTask;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.DownloadService;

/** Records a channel: its live stream is handed to the download service under the programme's name. */
public class ProgramRecorder extends BackgroundTask {
    public final CatchUpEpgActivity activity;
    public final EpisodeItem item;
    private String url;

    public ProgramRecorder(CatchUpEpgActivity activity, EpisodeItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public String doInBackground() {
        ConfigHelper settings = new ConfigHelper(activity, 16);
        url = settings.getApiUrl("live/" + settings.getUserName() + "/" + settings.getUserPassword() + "/" + item.id + ".ts");
        return "1";
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.startService(new Intent(activity, DownloadService.class).putExtra("url", url)
                .putExtra("name", item.name).putExtra("stream_id", item.id));
        Toast.makeText(activity, item.name, Toast.LENGTH_SHORT).show();
    }
}
