// Stand-in for androidx.media MediaMetadataCompat (its private PREFERRED_DESCRIPTION_ORDER; library internal; compile-only).
package mediacompat;

public final class MediaMetadataCompat {
    public static final String[] PREFERRED_DESCRIPTION_ORDER = {"android.media.metadata.TITLE", "android.media.metadata.ARTIST", "android.media.metadata.ALBUM", "android.media.metadata.ALBUM_ARTIST", "android.media.metadata.WRITER", "android.media.metadata.AUTHOR", "android.media.metadata.COMPOSER"};
}
