package app.item;

/** A download: a saved video file or one in the download queue. */
public class DownloadCallback {
    public String id;
    public String name;
    public String url;
    public String image;
    public int progress;

    public DownloadCallback(String id, String name, String url, String image) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.image = image;
    }
}
