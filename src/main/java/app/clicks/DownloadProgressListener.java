package app.clicks;

import lantevik.streambox.activity.DownloadService;

/** Progress of the running download: bytes read so far and the body's length (-1 when unknown). */
public class DownloadProgressListener {
    public DownloadService service;
    public long bytesRead;
    public long totalBytes;

}
