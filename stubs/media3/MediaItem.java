// Stand-in for media3 MediaItem (library internal; compile-only).
package media3;

public class MediaItem {
    public String mediaId = "";
    public MediaMetadata mediaMetadata = new MediaMetadata();
    public RequestMetadata requestMetadata = new RequestMetadata();

    // Stand-in for media3 MediaItem.RequestMetadata (the Uri read).
    public static class RequestMetadata {
        public android.net.Uri mediaUri;
    }
}
