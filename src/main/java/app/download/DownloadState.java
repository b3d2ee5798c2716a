package app.download;

/** Whether the shown movie is being downloaded. */
public class DownloadState {
    public boolean isDownloading;
}
