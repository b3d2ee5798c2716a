// Stand-in for media3 MimeTypes (library internal; compile-only).
package app.media;

public final class MimeTypes {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static int getTrackType(String mimeType) {
        return -1;
    }
}
