// Stand-in for androidx.media MediaDescriptionCompat (its constructor is package-private; library internal; compile-only).
package mediacompat;

public class MediaDescriptionCompat {
    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, android.graphics.Bitmap icon, android.net.Uri iconUri, android.os.Bundle extras, android.net.Uri mediaUri) {
    }
}
