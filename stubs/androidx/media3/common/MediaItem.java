// Stand-in for media3 androidx.media3.common.MediaItem (media3 is not served here): an item made from a URI.
package androidx.media3.common;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    private MediaItem(android.net.Uri uri) {
        this.localConfiguration = new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(android.net.Uri.parse(uri));
    }

    public static MediaItem fromUri(android.net.Uri uri) {
        return new MediaItem(uri);
    }

    // Stand-in for MediaItem.LocalConfiguration.
    public static final class LocalConfiguration {
        public final android.net.Uri uri;

        LocalConfiguration(android.net.Uri uri) {
            this.uri = uri;
        }
    }
}
