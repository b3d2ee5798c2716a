/*
 * Plain holder of one saved stream's id, URL and display name, all set by the constructor.
 */
package app.item;

/** A saved single stream URL. */
public class StreamRequest {
    public String id;
    public String url;
    public String name;

    public StreamRequest(String id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }
}
