// Stand-in for MediaMetadataCompat (library internal; compile-only).
package H1;

public final class p_2 {
    public static final String[] v = {"android.media.metadata.TITLE", "android.media.metadata.ARTIST", "android.media.metadata.ALBUM", "android.media.metadata.ALBUM_ARTIST", "android.media.metadata.WRITER", "android.media.metadata.AUTHOR", "android.media.metadata.COMPOSER"};
}
