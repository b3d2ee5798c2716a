package app.download;

/** Listener of a movie's download (held by the details screen). */
public interface DownloadListener {
}
