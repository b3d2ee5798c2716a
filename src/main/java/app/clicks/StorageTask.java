package app.clicks;

import java.io.File;
import java.util.ArrayList;

import app.adapter.GridAdapter;
import app.database.DeviceAdapter;
import app.item.DownloadCallback;
import app.player.ActionDispatcher;
import app.util.BackgroundTask;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.DownloadService;

/**
 * Lists the downloads of the database whose file is still on the device into the download grid:
 * the recordings on the recording schedule, the other downloads elsewhere.
 */
public class StorageTask extends BackgroundTask {
    public final DownloadActivity activity;
    public final int kind;
    private final ArrayList<DownloadCallback> list = new ArrayList<>();

    public StorageTask(DownloadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public String doInBackground() {
        boolean recordings = activity.getIntent().getBooleanExtra("recordings", false);
        for (DownloadCallback download : new DeviceAdapter(activity).getDownloads()) {
            if (download.url != null && new File(download.url).exists() && isRecording(download) == recordings) {
                list.add(download);
            }
        }
        // The recording schedule also lists the recordings still being fetched, with their share so far.
        for (Object queued : DownloadService.downloadCallbacks.toArray()) {
            if (recordings && isRecording((DownloadCallback) queued)) {
                list.add((DownloadCallback) queued);
            }
        }
        return "1";
    }

    /** A recording is a file of ProgramRecorder's folder, downloads/recordings. */
    public static boolean isRecording(DownloadCallback download) {
        return download.url.contains("/recordings/");
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.downloadList.clear();
        activity.downloadList.addAll(list);
        activity.recyclerView.setAdapter(new GridAdapter(activity.downloadList, new ActionDispatcher(activity, kind)));
    }
}
