package lantevik.streambox.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.database.DeviceAdapter;
import app.item.DownloadCallback;
import app.player.ActivityActionRunnable;
import app.player.ViewHelpers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okio.BufferedSource;

/**
 * Foreground download queue. Each start (extras "stream_id", "name", "url", "image") adds one
 * entry to the parallel static lists; downloads run one after another (ActivityActionRunnable 9
 * fetches the head of the queue, MultiPurposeListener.onResponse writes it and advances),
 * and a message what=2 ends the service when the queue is empty.
 */
public class DownloadService extends Service {

    /** Progress of one queued stream, polled by DetailsMovieActivity. */
    public static final class DownloadItem {
        public final String streamId;
        public int progress;

        public DownloadItem(String streamId) {
            this.streamId = streamId;
        }
    }

    /** Writes a response body to a file, marks its queue entry done and records the download. */
    public final class FileWriter {
        public void writeFile(String path, BufferedSource source, DownloadCallback callback) throws Exception {
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; !isCancelled && (n = source.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                source.close();
            }
            if (isCancelled) {
                file.delete();
                return;
            }
            callback.progress = 100;
            // Listed by DownloadActivity (StorageTask reads the downloads of the database).
            new DeviceAdapter(DownloadService.this).addDownload(callback);
            for (DownloadItem item : downloadItems) {
                if (item.streamId.equals(callback.id)) {
                    item.progress = 100;
                }
            }
        }
    }

    public static final ArrayList<DownloadItem> downloadItems = new ArrayList<>();
    public static final ArrayList downloadUrls = new ArrayList();
    public static final ArrayList folderPaths = new ArrayList();
    public static final ArrayList fileNames = new ArrayList();
    public static final ArrayList downloadCallbacks = new ArrayList();
    public static final ArrayList queueInfo = new ArrayList();
    public static final ArrayList downloadQueue = downloadUrls;

    public boolean isCancelled = false;
    public boolean isFinished = true;
    public OkHttpClient client;
    public Call call;
    public Thread downloadThread;
    public final FileWriter fileWriter = new FileWriter();
    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 2) {
                ViewHelpers.stopForegroundNotification(this);
                stopSelf();
            }
            return true;
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getStringExtra("url") == null) {
            return START_NOT_STICKY;
        }
        String channelId = "downloads";
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(1, builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(intent.getStringExtra("name")).build());
        String id = intent.getStringExtra("stream_id");
        String url = intent.getStringExtra("url");
        // A recording (ProgramRecorder) names its file; a download is named by its id and URL's end,
        // an episode's in the folder series (listed by the series screen's downloads).
        String name = intent.hasExtra("file") ? intent.getStringExtra("file")
                : (url.contains("/series/") ? "series/" : "") + id + url.substring(Math.max(url.lastIndexOf('.'), url.lastIndexOf('/') + 1));
        File folder = getExternalFilesDir("downloads");
        downloadItems.add(new DownloadItem(id));
        downloadCallbacks.add(new DownloadCallback(id, intent.getStringExtra("name"),
                new File(folder, name).getPath(), intent.getStringExtra("image")));
        fileNames.add(name);
        folderPaths.add(folder.getPath());
        queueInfo.add(intent.getStringExtra("name"));
        downloadUrls.add(url);
        if (isFinished) {
            isFinished = false;
            downloadThread = new Thread(new ActivityActionRunnable(this, 9));
            downloadThread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isCancelled = true;
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
