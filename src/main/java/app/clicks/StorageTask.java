package app.clicks;

import java.io.File;
import java.util.ArrayList;

import app.adapter.GridAdapter;
import app.database.DeviceAdapter;
import app.item.DownloadCallback;
import app.player.ActionDispatcher;
import app.util.BackgroundTask;
import lantevik.streambox.activity.DownloadActivity;

/** Lists the downloads of the database whose file is still on the device into the download grid. */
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
        for (DownloadCallback download : new DeviceAdapter(activity).getDownloads()) {
            if (download.url != null && new File(download.url).exists()) {
                list.add(download);
            }
        }
        return "1";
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
