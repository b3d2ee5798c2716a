package app.clicks;

import app.item.DownloadCallback;
import lantevik.streambox.activity.DownloadService;

/** Progress of the running download: bytes read so far and the body's length (-1 when unknown). */
public class DownloadProgressListener {
    public DownloadService service;
    public long bytesRead;
    public long totalBytes;

    /** Mirrors the share read so far into the running download's entry, which DetailsMovieActivity polls. */
    public void update() {
        if (totalBytes <= 0 || DownloadService.downloadCallbacks.isEmpty()) {
            return;
        }
        // The queue entry too, for the recording schedule.
        ((DownloadCallback) DownloadService.downloadCallbacks.get(0)).progress = (int) (bytesRead * 100 / totalBytes);
        String id = ((DownloadCallback) DownloadService.downloadCallbacks.get(0)).id;
        for (int i = 0; i < DownloadService.downloadItems.size(); i++) {
            if (DownloadService.downloadItems.get(i).streamId.equals(id)) {
                DownloadService.downloadItems.get(i).progress = (int) (bytesRead * 100 / totalBytes);
            }
        }
    }
}
